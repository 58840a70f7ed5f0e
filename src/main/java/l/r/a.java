package l.r;

import l.j_2;

/** Hands out one shared j_2 whose a() always returns true and whose b() does nothing. */
public final class a {
    /**
     * One stateless instance is shared by every caller. b() has nothing to release, and a() never
     * changes.
     */
    private static final a_2 a = new a_2();

    public static j_2 a() {
        return a;
    }

    static final class a_2 implements j_2 {

        @Override
        public boolean a() {
            return true;
        }

        @Override
        public void b() {
            // deliberate no op
        }
    }
}
