package pl.weldevo.notepad.feature.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Sets the field directly, so viewModelFactory must stay non-private and writable.
    instance.viewModelFactory = viewModelFactory;
  }

  /** This injector holds no providers; the graph injects through the static setters above. */
  @Override
  public void injectMembers(SettingsFragment instance) {
    throw new UnsupportedOperationException("inject through the static setters");
  }
}
