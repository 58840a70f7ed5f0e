/*
 * Declares the injector for PreferencesFragment; its Builder, an AndroidInjector.Factory, creates
 * one injector for each fragment instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.feature.settings.PreferencesFragment;

public interface PreferencesFragmentSubcomponent extends AndroidInjector<PreferencesFragment> {
  public interface Builder extends AndroidInjector.Factory<PreferencesFragment> {}
}
