package pl.weldevo.notepad.base;

import android.os.Bundle;

import com.android.billingclient.api.j_2;

import g.y.d.h_2;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseActivity<ViewModel extends BaseViewModel> extends j.a.a.j.c_2<ViewModel> implements f.c.e_2 {

    @Inject public ViewModel viewModel;
    @Inject public f.c.c_2<Object> androidInjector;

    @Override
    public void a(List<? extends j_2> purchases) {
        h_2.b(purchases, "purchases");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Called before super.onCreate, so it runs ahead of the superclass's own creation steps.
        f.c.a.a(this);
        super.onCreate(bundle);
    }

    @Override
    public f.c.b<Object> s() {
        f.c.c_2<Object> injector = this.androidInjector;
        if (injector != null) {
            return injector;
        }
        h_2.c("androidInjector");
        // Never returns normally when androidInjector was not injected.
        throw null;
    }

    @Override
    public ViewModel v() {
        ViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        h_2.c("viewModel");
        // Never returns normally when viewModel was not injected.
        throw null;
    }
}
