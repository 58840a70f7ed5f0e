/*
 * Shows the splash layout, passes splash events to the home view model and moves to the home
 * screen while taking the splash screen off the back stack. Injection runs in onAttach and fills
 * the androidInjector field, which androidInjector() hands to child components; a call made before
 * injection throws instead of returning null.
 */
package pl.weldevo.notepad.feature.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import app.purchase.BaseSplashFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import javax.inject.Inject;

import pl.weldevo.notepad.feature.home.HomeViewModel;
import pl.weldevo.winterprincessnotepad.R;

public final class SplashFragment extends BaseSplashFragment<HomeViewModel> implements HasAndroidInjector {
  @Inject
  public DispatchingAndroidInjector<Object> androidInjector;

  /**
   * View lookup cache that onDestroyView clears; the clear is skipped while the cache is still
   * null.
   */
  private HashMap _$_findViewCache;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Throws at once if a null inflater is passed in.
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    // attachToRoot is false because the container only supplies layout params; the fragment
    // framework adds the returned view itself.
    return inflater.inflate(R.layout.splash_activity, container, false);
  }

  @Override
  public void onSplashEvent() {
    // What the event triggers is left to the view model's handleSplashEvent; this fragment only
    // forwards it.
    getViewModel().handleSplashEvent();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    _$_clearFindViewByIdCache();
  }

  @Override
  public void navigateToHome() {
    NavController navController = NavHostFragment.findNavController(this);
    NavOptions.Builder builder = new NavOptions.Builder();
    // Remove the splash screen from the back stack
    builder.setPopUpTo(R.id.splashFragment, true);
    navController.navigate(R.id.action_splashFragment_to_homeFragment, null, builder.build());
  }

  @Override
  public void onAttach(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    // Injection runs before super.onAttach so the injected fields are already set when any
    // base-class attach code runs.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public AndroidInjector<Object> androidInjector() {
    DispatchingAndroidInjector<Object> injector = androidInjector;
    if (injector != null) {
      return injector;
    } else {
      // If throwUninitializedPropertyAccessException returns, throw null raises a
      // NullPointerException, so androidInjector() never returns null.
      Intrinsics.throwUninitializedPropertyAccessException("androidInjector");
      throw null;
    }
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    HashMap hashMap = _$_findViewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }
}
