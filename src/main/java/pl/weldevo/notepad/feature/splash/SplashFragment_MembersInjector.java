package pl.weldevo.notepad.feature.splash;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  public static void injectAndroidInjector(SplashFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Sets the public field directly; until this runs, SplashFragment.androidInjector() throws.
    instance.androidInjector = androidInjector;
  }

  /** This injector holds no providers; the graph injects through the static setters above. */
  @Override
  public void injectMembers(SplashFragment instance) {
    throw new UnsupportedOperationException("inject through the static setters");
  }
}
