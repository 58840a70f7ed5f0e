package l.r;

import rx.Subscription;

/**
 * Hands out one shared Subscription whose isUnsubscribed() always returns true and whose
 * unsubscribe() does nothing.
 */
public final class Subscriptions {
    /**
     * One stateless instance is shared by every caller. unsubscribe() has nothing to release, and
     * isUnsubscribed() never changes.
     */
    private static final Unsubscribed UNSUBSCRIBED = new Unsubscribed();

    public static Subscription unsubscribed() {
        return UNSUBSCRIBED;
    }

    static final class Unsubscribed implements Subscription {

        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {
            // deliberate no op
        }
    }
}
