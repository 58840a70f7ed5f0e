/*
 * Makes setValue and postValue public, passing both unchanged to SingleLiveEvent.
 */
package pl.weldevo.notepad.util.livedata;

public class PublicSingleLiveEvent<T> extends SingleLiveEvent<T> {

    @Override
    public void setValue(T t) {
        super.setValue(t);
    }

    @Override
    public void postValue(T t) {
        super.postValue(t);
    }


}
