/*
 * Static field writers that place a ViewModelProvider.Factory and a child-fragment
 * DispatchingAndroidInjector into PreferencesFragment. They assign the fields directly, so those
 * fields must stay visible to this package. Each setter overwrites its field on every call, and
 * injectMembers is not a usable entry point.
 */
package pl.weldevo.notepad.feature.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class PreferencesFragmentMembersInjector implements MembersInjector<PreferencesFragment>  {
  public static void injectViewModelFactory(PreferencesFragment instance,
                                            ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectChildFragmentInjector(PreferencesFragment instance,
                                                 DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /** This injector holds no providers; the graph injects through the static setters above. */
  @Override
  public void injectMembers(PreferencesFragment instance) {
    throw new UnsupportedOperationException("inject through the static setters");
  }
}
