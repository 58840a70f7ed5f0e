/*
 * Rx subject that sends each value to whoever is subscribed at that moment, with backpressure
 * tracked per subscriber. The state object holds a copy-on-write array of producers that is
 * replaced by compare-and-set. Subscribing appends a producer and unsubscribing removes it.
 * onError or onCompleted swaps in the TERMINATED sentinel and delivers the terminal event to the
 * producers registered at that moment. Subscribers that arrive after termination get the stored
 * error or completion.
 */
package subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observer;
import rx.Producer;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.MissingBackpressureException;

/**
 * Subject that relays each value only to the subscribers registered at that moment.
 *
 * <p>There is no public constructor; a new empty instance is created via {@link #create()}.
 *
 * @param <T> the value type
 */
public final class PublishSubject<T> extends rx.subjects.Subject<T, T> {

    /** The state handling. */
    final PublishSubjectState<T> state;

    /**
     * Constructs an empty {@link PublishSubject}.
     * @param <T> the value type
     * @return an empty {@code PublishSubject}
     */
    public static <T> PublishSubject<T> create() {
        PublishSubjectState<T> state = new PublishSubjectState<T>();
        return new PublishSubject<T>(state);
    }

    protected PublishSubject(PublishSubjectState<T> state) {
        super(state);
        this.state = state;
    }

    @Override
    public void onError(Throwable e) {
        state.onError(e);
    }

    @Override
    public void onNext(T t) {
        state.onNext(t);
    }

    @Override
    public void onCompleted() {
        state.onCompleted();
    }

    @Override
    public boolean hasObservers() {
        // Both EMPTY and TERMINATED have length 0, so this is false with no subscribers and also
        // after termination.
        return state.get().length != 0;
    }

    static final class PublishSubjectState<T>
            extends AtomicReference<PublishSubjectProducer<T>[]>
            implements rx.Observable.OnSubscribe<T>,
            Observer<T> {

        /** Held while no subscriber is registered. */
        static final PublishSubjectProducer[] EMPTY = new PublishSubjectProducer[0];

        /** Held once the subject has terminated; late subscribers get the terminal event. */
        static final PublishSubjectProducer[] TERMINATED = new PublishSubjectProducer[0];

        /**
         * Written before the getAndSet to TERMINATED and read in call only after add has seen
         * TERMINATED, so the atomic swap makes the stored value visible to that reader.
         */
        Throwable error;

        public PublishSubjectState() {
            // The array is never null: it starts at the shared empty sentinel EMPTY.
            lazySet(EMPTY);
        }

        @Override
        public void onError(Throwable t) {
            // Stored before the swap to TERMINATED, so later subscribers can replay this
            // error. A null here means completion.
            error = t;
            List<Throwable> errors = null;
            // getAndSet returns the producers registered at that instant and leaves TERMINATED in
            // place, so every later add fails. Each of these producers gets the error once; a
            // repeated onError iterates only the empty TERMINATED array.
            for (PublishSubjectProducer<T> subscriber : getAndSet(TERMINATED)) {
                try {
                    subscriber.onError(t);
                } catch (Throwable failure) {
                    // A failing subscriber does not stop delivery to the others; the failures are
                    // collected and thrown together by throwIfAny after the loop.
                    if (errors == null) {
                        errors = new ArrayList<Throwable>(1);
                    }
                    errors.add(failure);
                }
            }
            rx.exceptions.Exceptions.throwIfAny(errors);
        }

        @Override
        public void onCompleted() {
            // Completion is the terminal event with no error stored.
            error = null;
            for (PublishSubjectProducer<T> subscriber : getAndSet(TERMINATED)) {
                subscriber.onCompleted();
            }
        }

        @Override
        public void call(Subscriber<? super T> child) {
            PublishSubjectProducer<T> subscriber = new PublishSubjectProducer<T>(this, child);
            // Registering the producer as the child's subscription and as its producer routes the
            // child's unsubscribe and request calls to it.
            child.add(subscriber);
            child.setProducer(subscriber);
            if (add(subscriber)) {
                // The child can unsubscribe before add runs, and that remove finds nothing to
                // delete, so the entry that add just appended is removed here.
                if (subscriber.isUnsubscribed()) {
                    remove(subscriber);
                }
            } else {
                // add fails only when the array is TERMINATED, so error already holds the outcome:
                // null means completion.
                Throwable ex = error;
                if (ex != null) {
                    child.onError(ex);
                } else {
                    child.onCompleted();
                }
            }
        }

        boolean add(PublishSubjectProducer<T> subscriber) {
            // Copy-on-write retry: build a copy one slot longer and publish it with compareAndSet;
            // if another thread changed the array meanwhile, read it again and retry. Example:
            // [a,b] plus c becomes [a,b,c].
            for (;;) {
                PublishSubjectProducer<T>[] current = get();
                if (current == TERMINATED) {
                    return false;
                }
                int length = current.length;

                PublishSubjectProducer<T>[] next = new PublishSubjectProducer[length + 1];
                System.arraycopy(current, 0, next, 0, length);
                next[length] = subscriber;
                if (compareAndSet(current, next)) {
                    return true;
                }
            }
        }

        @Override
        public void onNext(T t) {
            // Loops over the array read once, so a subscribe or unsubscribe during the loop does
            // not change who gets this value; after termination the array is empty and the value
            // is dropped.
            for (PublishSubjectProducer<T> subscriber : get()) {
                subscriber.onNext(t);
            }
        }

        @SuppressWarnings("unchecked")
        void remove(PublishSubjectProducer<T> subscriber) {
            for (;;) {
                PublishSubjectProducer<T>[] current = get();
                if (current == TERMINATED || current == EMPTY) {
                    return;
                }

                // Matches by identity; if the subscriber is not there, for example already
                // removed, it returns without writing.
                int index = -1;
                int length = current.length;
                for (int i = 0; i < length; i++) {
                    if (current[i] == subscriber) {
                        index = i;
                        break;
                    }
                }

                if (index < 0) {
                    return;
                }
                PublishSubjectProducer<T>[] next;
                if (length == 1) {
                    // The last removal goes back to the shared EMPTY, so the empty state is always
                    // that one instance.
                    next = EMPTY;
                } else {
                    // Copies around the removed slot: removing index 1 from [a,b,c] copies a, then
                    // copies c into index 1, giving [a,c].
                    next = new PublishSubjectProducer[length - 1];
                    System.arraycopy(current, 0, next, 0, index);
                    System.arraycopy(current, index + 1, next, index, length - index - 1);
                }
                if (compareAndSet(current, next)) {
                    return;
                }
            }
        }


    }

    /** The atomic value is the requested amount; Long.MIN_VALUE marks an unsubscribed subscriber. */
    static final class PublishSubjectProducer<T>
        extends AtomicLong
        implements Producer,
        Subscription,
        Observer<T> {

        final PublishSubjectState<T> parent;
        final Subscriber<? super T> downstream;

        /**
         * Count of values emitted so far. Only onNext writes it.
         */
        long produced;

        public PublishSubjectProducer(PublishSubjectState<T> parent, Subscriber<? super T> downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable t) {
            // Once the producer is unsubscribed (Long.MIN_VALUE), terminal events are not passed
            // on.
            if (get() != Long.MIN_VALUE) {
                downstream.onError(t);
            }
        }

        @Override
        public void onNext(T t) {
            long r = get();
            if (r != Long.MIN_VALUE) {
                // A value is sent only while the total requested is greater than the count already
                // sent. Example: after request(2), two values pass and produced becomes 1 and then
                // 2. A third finds r == produced, ends the subscription and fails the subscriber
                // with MissingBackpressureException.
                if (r != produced) {
                    produced = produced + 1L;
                    downstream.onNext(t);
                } else {
                    unsubscribe();
                    downstream.onError(
                            new MissingBackpressureException("PublishSubject: could not emit value due to lack of requests"));
                }
            }
        }

        @Override
        public void onCompleted() {
            if (get() != Long.MIN_VALUE) {
                downstream.onCompleted();
            }
        }

        @Override
        public boolean isUnsubscribed() {
            return get() == Long.MIN_VALUE;
        }

        @Override
        public void request(long requested) {
            // Only amounts that pass validate are added. addCap caps the sum at Long.MAX_VALUE
            // instead of overflowing, and the loop retries if the count changed meanwhile. Once
            // unsubscribed, nothing is added.
            if (rx.internal.operators.BackpressureUtils.validate(requested)) {
                for (;;) {
                    long r = get();
                    if (r == Long.MIN_VALUE) {
                        return;
                    }
                    if (compareAndSet(r, rx.internal.operators.BackpressureUtils.addCap(r, requested))) {
                        return;
                    }
                }
            }
        }

        @Override
        public void unsubscribe() {
            // Only the first call sees a value other than Long.MIN_VALUE, so the producer is
            // removed from the parent at most once.
            if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
                parent.remove(this);
            }
        }
    }


}
