package pl.weldevo.notepad.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.l_2;
import androidx.fragment.app.r;
import androidx.lifecycle.l0;

import g.y.d.h_2;

import javax.inject.Inject;

import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.notepad.util.ContextUtilsKt;

public abstract class BaseDialogFragment extends f.c.f.b {

    public static final class Companion {

        private Companion() {
        }

        public Companion(g.y.d.e_2 marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    @Inject
    public l0.b viewModelFactory;
    /**
     * Null until attached to a HomeActivity, after G0, or when the host is another kind of
     * activity.
     */
    private HomeActivity hostActivity;

    private final void setDialogWidth() {
        Context context = V();
        if (context != null) {
            Dialog dialog = b1();
            Window window = dialog != null ? dialog.getWindow() : null;
            if (window != null) {
                h_2.a(context, "context");
                // The width is fixed at 280 dp converted to pixels. The height -2 is WRAP_CONTENT
                // and gravity 17 is Gravity.CENTER.
                window.setLayout((int) ContextUtilsKt.convertDpToPixel(context, 280), -2);
                window.setGravity(17);
            }
        }
    }

    private final void setupWindow() {
        Dialog dialog = b1();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE. The transparent ColorDrawable(0) lets the
            // dialog's own layout supply the visible background.
            window.requestFeature(1);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void F0() {
        super.F0();
        onResumeHook();
    }

    @Override
    public void G0() {
        // Cleared before super.G0, so getHostActivity returns null from then on.
        this.hostActivity = null;
        super.G0();
    }

    @Override
    public void J0() {
        super.J0();
        // Re-applied on every J0 call, after the superclass step.
        setDialogWidth();
    }

    @Override
    public void a(Context context) {
        h_2.b(context, "context");
        super.a(context);
        // Any other host leaves hostActivity null rather than failing.
        if (context instanceof HomeActivity) {
            this.hostActivity = (HomeActivity) context;
        }
    }

    @Override
    public void a(View view, Bundle bundle) {
        h_2.b(view, "view");
        super.a(view, bundle);
        setupWindow();
    }

    @Override
    public void a(l_2 fragmentManager, String tag) {
        h_2.b(fragmentManager, "fragmentManager");
        r transaction = fragmentManager.b();
        h_2.a(transaction, "fragmentManager.beginTransaction()");
        // Any fragment already registered under this tag goes into the same transaction before the
        // dialog is shown under that tag.
        Fragment existing = fragmentManager.b(tag);
        if (existing != null) {
            transaction.a(existing);
        }
        transaction.a((String) null);
        a(transaction, tag);
    }

    public abstract void onResumeHook();

    public final HomeActivity getHostActivity() {
        return this.hostActivity;
    }

    public final l0.b getViewModelFactory() {
        l0.b factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        // Never returns normally when the factory was not injected.
        h_2.c("viewModelFactory");
        throw null;
    }
}
