/*
 * Sets up the app process: wires dependency injection and hands the application context to two SDK
 * helpers. attachBaseContext passes the context to BaseContext.attach and then installs MultiDex.
 * onCreate gives WalletUtils the context, calls Utils.startPOA and runs the superclass step. It
 * then builds the NotepadComponent graph and injects this instance, which fills androidInjector. A
 * static flag, reachable through the class or its Companion, holds upgradedFromOldSchema for the
 * whole process.
 */
package pl.weldevo.notepad;

import android.app.Application;
import android.content.Context;

import com.appcoins.migrator.Utils;
import com.appcoins.sdk.billing.helpers.WalletUtils;

import androidx.multidex.MultiDex;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import pl.weldevo.notepad.di.NotepadComponent;
import pl.weldevo.notepad.di.ApplicationComponentImpl;

public final class NotepadApplication extends Application implements HasAndroidInjector {

    /**
     * Forwards to the static accessors, so callers going through companion and callers using the
     * class read and write the same static field.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setUpgradedFromOldSchema(boolean value) {
            NotepadApplication.setUpgradedFromOldSchema(value);
        }

        public final boolean isUpgradedFromOldSchema() {
            return NotepadApplication.isUpgradedFromOldSchema();
        }
    }

    @Inject public DispatchingAndroidInjector<Object> androidInjector;
    public static final Companion companion = new Companion(null);
    /**
     * Defaults to false; being static, it is shared by every caller for the life of the process.
     */
    private static boolean upgradedFromOldSchema;

    public static final void setUpgradedFromOldSchema(boolean value) {
        upgradedFromOldSchema = value;
    }

    public static final boolean isUpgradedFromOldSchema() {
        return upgradedFromOldSchema;
    }

    @Override
    protected void attachBaseContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "base");
        j.a.a.i.BaseContext.attach(context, context);
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    public void launchPOA() {
        Utils.startPOA(this, getApplicationContext());
    }

    @Override
    public void onCreate() {
        // WalletUtils gets the application context before launchPOA runs, and both run before
        // super.onCreate and before injection.
        setApplicationContextSDK();
        launchPOA();
        super.onCreate();
        NotepadComponent.Builder builder = ApplicationComponentImpl.builder();
        builder.application(this);
        // Fills androidInjector; androidInjector() depends on this having run.
        builder.build().inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> injector = this.androidInjector;
        if (injector != null) {
            return injector;
        }
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
        throw null;
    }

    public void setApplicationContextSDK() {
        WalletUtils.setContext(getApplicationContext());
    }
}
