/*
 * Base dialog fragment that sizes and styles its window and tracks a HomeActivity host. onAttach
 * stores the host only when the context is a HomeActivity, and onDetach clears it. onViewCreated
 * removes the title bar and makes the window background transparent, and each onStart fixes the
 * width and centres the dialog. show replaces any fragment already under the same tag inside one
 * back-stack transaction. getViewModelFactory returns the injected factory and throws if injection
 * has not set it.
 */
package pl.weldevo.notepad.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.notepad.util.ContextUtilsKt;

public abstract class BaseDialogFragment extends dagger.android.support.DaggerDialogFragment {

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // Creates a Companion once, when the class loads; the instance is not kept anywhere.
        new Companion(null);
    }

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Null until attached to a HomeActivity, after onDetach, or when the host is another kind of
     * activity.
     */
    private HomeActivity hostActivity;

    /**
     * Does nothing when the fragment has no context or there is no dialog window yet.
     */
    private final void setDialogWidth() {
        Context context = getContext();
        if (context != null) {
            Dialog dialog = getDialog();
            Window window = dialog != null ? dialog.getWindow() : null;
            if (window != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // The width is fixed at 280 dp converted to pixels.
                window.setLayout((int) ContextUtilsKt.convertDpToPixel(context, 280), WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
            }
        }
    }

    private final void setupWindow() {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // The transparent background lets the dialog's own layout supply the visible one.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach, so getHostActivity returns null from then on.
        this.hostActivity = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applied on every onStart call, after the superclass step.
        setDialogWidth();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            this.hostActivity = (HomeActivity) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        setupWindow();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager.beginTransaction()");
        // The old fragment is removed in the same transaction that adds this one, so only one
        // fragment stays under that tag.
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing != null) {
            transaction.remove(existing);
        }
        // Because the transaction is on the back stack with no name, a back press pops it, which
        // dismisses this dialog and undoes the removal above.
        transaction.addToBackStack((String) null);
        show(transaction, tag);
    }

    public abstract void clearFindViewByIdCache();

    public final HomeActivity getHostActivity() {
        return this.hostActivity;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }
}
