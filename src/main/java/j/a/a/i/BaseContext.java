package j.a.a.i;

import android.content.Context;

/**
 * The library's step in Application.attachBaseContext, given the base context twice. Nothing in
 * the app shows it changing that context, and the app ignores any result, so it leaves it as is.
 */
public final class BaseContext {

    private BaseContext() {
    }

    public static void attach(Context base, Context context) {
    }
}
