package pl.weldevo.notepad.feature.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import app.purchase.BaseSplashFragment;

import d.q.i_2;
import d.q.s;

import f.c.b;
import f.c.c_2;
import f.c.e_2;

import g.y.d.h_2;

import java.util.HashMap;

import javax.inject.Inject;

import pl.weldevo.notepad.feature.home.HomeViewModel;
import pl.weldevo.winterprincessnotepad.R;

public final class SplashFragment extends BaseSplashFragment<HomeViewModel> implements e_2 {
  @Inject
  public c_2<Object> androidInjector;

  private HashMap _$_findViewCache;

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    h_2.b(inflater, "inflater");
    // attachToRoot is false, so the returned view is not added to container here.
    return inflater.inflate(R.layout.splash_activity, container, false);
  }

  @Override
  public void onSplashEvent() {
    getViewModel().handleSplashEvent();
  }

  @Override
  public void F0() {
    super.F0();
    _$_clearFindViewByIdCache();
  }

  @Override
  public void navigateToHome() {
    i_2 navController = NavHostFragment.b(this);
    s.a builder = new s.a();
    // Remove the splash screen from the back stack
    builder.a(R.id.splashFragment, true);
    navController.a(R.id.action_splashFragment_to_homeFragment, null, builder.a());
  }

  @Override
  public void a(Context context) {
    h_2.b(context, "context");
    f.c.f.a.b(this);
    super.a(context);
  }

  @Override
  public b<Object> s() {
    // The field is read into a local once, so the null check and the return see the same value.
    c_2<Object> injector = androidInjector;
    if (injector != null) {
      return injector;
    } else {
      // If h_2.c returns, throw null raises a NullPointerException, so s() never returns null.
      h_2.c("androidInjector");
      throw null;
    }
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    // _$_findViewCache is never assigned in this class, so it can be null here, and then clearing
    // is skipped.
    HashMap hashMap = _$_findViewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }
}
