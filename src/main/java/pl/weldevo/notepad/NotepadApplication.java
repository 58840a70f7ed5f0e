package pl.weldevo.notepad;

import android.app.Application;
import android.content.Context;

import com.appcoins.migrator.Utils;
import com.appcoins.sdk.billing.helpers.WalletUtils;

import f.c.c_2;
import f.c.e_2;

import g.y.d.h_2;

import javax.inject.Inject;

import pl.weldevo.notepad.base.di.ApplicationComponent;
import pl.weldevo.notepad.di.ApplicationComponentImpl;

public final class NotepadApplication extends Application implements e_2 {

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor.
         */
        public Companion(g.y.d.e_2 marker) {
            this();
        }

        public final void setInForeground(boolean value) {
            NotepadApplication.setInForeground(value);
        }

        public final boolean isInForeground() {
            return NotepadApplication.isInForeground();
        }
    }

    @Inject public c_2<Object> androidInjector;
    public static final Companion companion = new Companion(null);
    /**
     * A plain static flag, set and read through the static accessors and the companion.
     */
    private static boolean inForeground;

    public static final void setInForeground(boolean value) {
        inForeground = value;
    }

    public static final boolean isInForeground() {
        return inForeground;
    }

    @Override
    protected void attachBaseContext(Context context) {
        h_2.b(context, "base");
        j.a.a.i.a.a(context, context);
        super.attachBaseContext(context);
        // Runs after super.attachBaseContext, once this application has its base context.
        d.p.a.d(this);
    }

    public void launchPOA() {
        Utils.startPOA(this, getApplicationContext());
    }

    @Override
    public void onCreate() {
        // Both SDK calls run before super.onCreate and before injection, so androidInjector is
        // still null during them.
        setApplicationContextSDK();
        launchPOA();
        super.onCreate();
        ApplicationComponent.Builder builder = ApplicationComponentImpl.builder();
        builder.application(this);
        // Fills androidInjector; s() depends on this having run.
        builder.build().a(this);
    }

    @Override
    public f.c.b<Object> s() {
        c_2<Object> injector = this.androidInjector;
        if (injector != null) {
            return injector;
        }
        h_2.c("androidInjector");
        // If injection never ran, this path never returns normally.
        throw null;
    }

    public void setApplicationContextSDK() {
        WalletUtils.setContext(getApplicationContext());
    }
}
