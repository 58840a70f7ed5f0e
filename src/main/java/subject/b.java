package subject;

import l.c_2;
import l.d_2;

/**
 * Receives values as a {@link d_2} and emits values as a {@link c_2} at the same time.
 * @param <T> the type of the values received.
 * @param <R> the type of the values emitted.
 */
public abstract class b<T, R> extends c_2<R> implements d_2<T> {
    /**
     * The subscribe handler is passed straight to c_2.
     */
    protected b(c_2.a<R> onSubscribe) {
        super(onSubscribe);
    }
}
