package pl.weldevo.notepad.base;

import android.content.Context;
import android.os.Bundle;

import g.y.d.h_2;

import javax.inject.Inject;

import pl.weldevo.notepad.feature.home.HomeActivity;

public abstract class BaseFragment<ViewModel extends BaseViewModel> extends f.c.f.d_2 {

    private HomeActivity hostActivity;

    @Inject public ViewModel viewModel;

    @Override
    public void F0() {
        super.F0();
        onResumeHook();
    }

    @Override
    public void G0() {
        // Unlike BaseDialogFragment, the host is cleared after super.G0.
        super.G0();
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
        h_2.c("viewModel");
        // Never returns normally when viewModel was not injected.
        throw null;
    }

    public abstract void onResumeHook();

    @Override
    public void c(Bundle bundle) {
        super.c(bundle);
        g(false);
    }

    @Override
    public void a(Context context) {
        h_2.b(context, "context");
        super.a(context);
        // Unchecked cast: attaching to any host other than HomeActivity throws ClassCastException.
        this.hostActivity = (HomeActivity) context;
    }
}
