package pl.weldevo.notepad.feature.settings;

import androidx.lifecycle.l0;

import f.b;

public final class SettingsFragment_MembersInjector implements b<SettingsFragment> {
  public static void injectViewModelFactory(SettingsFragment instance,
      l0.b viewModelFactory) {
    // Sets the field directly, so viewModelFactory must stay non-private and writable.
    instance.viewModelFactory = viewModelFactory;
  }
}
