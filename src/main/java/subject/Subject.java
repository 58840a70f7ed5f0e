package subject;

import rx.Observable;
import rx.Observer;

/**
 * Receives values as an {@link Observer} and emits values as an {@link Observable} at the same time.
 * @param <T> the type of the values received.
 * @param <R> the type of the values emitted.
 */
public abstract class Subject<T, R> extends Observable<R> implements Observer<T> {
    /**
     * The subscribe handler is passed straight to Observable.
     */
    protected Subject(Observable.OnSubscribe<R> onSubscribe) {
        super(onSubscribe);
    }
}
