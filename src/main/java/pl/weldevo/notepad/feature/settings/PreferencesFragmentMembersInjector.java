package pl.weldevo.notepad.feature.settings;

import androidx.lifecycle.l0;

/**
 * Assigns the fields directly, so viewModelFactory and androidInjector must stay visible from this
 * package and non-final.
 */
public final class PreferencesFragmentMembersInjector implements f.b<PreferencesFragment>  {
  public static void injectViewModelFactory(PreferencesFragment instance,
                                            l0.b viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectChildFragmentInjector(PreferencesFragment instance,
                                                 f.c.c_2<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
