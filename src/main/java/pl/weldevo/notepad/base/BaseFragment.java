/*
 * Base for fragments that receive an injected view model and expect a HomeActivity host. onAttach
 * casts the context to HomeActivity, so attaching to any other activity throws ClassCastException.
 * onDetach clears the host, and getViewModel throws if injection has not set the field. onCreate
 * turns the options menu off, and onDestroyView clears the subclass's view cache.
 */
package pl.weldevo.notepad.base;

import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import pl.weldevo.notepad.feature.home.HomeActivity;

public abstract class BaseFragment<ViewModel extends BaseViewModel> extends dagger.android.support.DaggerFragment {

    private HomeActivity hostActivity;

    @Inject public ViewModel viewModel;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void onDetach() {
        // Unlike BaseDialogFragment, the host is cleared after super.onDetach.
        super.onDetach();
        this.hostActivity = null;
    }

    public final HomeActivity getHostActivity() {
        return this.hostActivity;
    }

    public ViewModel getViewModel() {
        ViewModel viewmodel = this.viewModel;
        if (viewmodel != null) {
            return viewmodel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public abstract void clearFindViewByIdCache();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A subclass that wants an options menu must turn it back on after calling super.onCreate.
        setHasOptionsMenu(false);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        this.hostActivity = (HomeActivity) context;
    }
}
