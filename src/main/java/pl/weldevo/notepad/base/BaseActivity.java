/*
 * Generic activity base that gets its view model and Android injector from the dependency graph.
 * onCreate calls AndroidInjection.inject before super.onCreate, so both fields are set before any
 * subclass setup that follows super.onCreate. v() and androidInjector() return those fields and
 * throw an uninitialized-property exception if injection never ran.
 */
package pl.weldevo.notepad.base;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseActivity<ViewModel extends BaseViewModel> extends j.a.a.j.BaseAdsActivity<ViewModel> implements HasAndroidInjector {

    @Inject public ViewModel viewModel;
    @Inject public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void a(List<? extends Purchase> purchases) {
        Intrinsics.checkParameterIsNotNull(purchases, "purchases");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AndroidInjection.inject(this);
        super.onCreate(bundle);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        DispatchingAndroidInjector<Object> injector = this.androidInjector;
        if (injector != null) {
            return injector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
        throw null;
    }

    @Override
    public ViewModel v() {
        ViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
