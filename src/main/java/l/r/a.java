package l.r;

import rx.Subscription;

/** Hands out one shared j_2 whose a() always returns true and whose b() does nothing. */
public final class a {
    /**
     * One stateless instance is shared by every caller. b() has nothing to release, and a() never
     * changes.
     */
    private static final a_2 a = new a_2();

    public static Subscription a() {
        return a;
    }

    static final class a_2 implements Subscription {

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
