package subject;

import rx.Observable;
import rx.Observer;

/**
 * Receives values as a {@link d_2} and emits values as a {@link c_2} at the same time.
 * @param <T> the type of the values received.
 * @param <R> the type of the values emitted.
 */
public abstract class b<T, R> extends Observable<R> implements Observer<T> {
    /**
     * The subscribe handler is passed straight to c_2.
     */
    protected b(Observable.OnSubscribe<R> onSubscribe) {
        super(onSubscribe);
    }
}
