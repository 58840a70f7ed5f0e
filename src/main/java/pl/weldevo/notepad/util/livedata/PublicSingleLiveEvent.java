package pl.weldevo.notepad.util.livedata;

/**
 * Re-exposes the two protected value setters of SingleLiveEvent as public.
 */
public class PublicSingleLiveEvent<T> extends SingleLiveEvent<T> {

    @Override
    public void b(T t) {
        super.b(t);
    }

    @Override
    public void a(T t) {
        super.a(t);
    }


}
