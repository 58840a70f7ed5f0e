package pl.weldevo.notepad.feature.splash;

import f.b;
import f.c.c_2;

public final class SplashFragment_MembersInjector implements b<SplashFragment> {
  public static void injectAndroidInjector(SplashFragment instance,
      c_2<Object> androidInjector) {
    // Sets the public field directly; until this runs, SplashFragment.s() throws.
    instance.androidInjector = androidInjector;
  }
}
