package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.feature.settings.SettingsActivity;

/**
 * Injects SettingsActivity; the Builder creates an injector for each instance.
 */
public interface SettingsSubcomponent extends AndroidInjector<SettingsActivity> {
  public interface Builder extends AndroidInjector.Factory<SettingsActivity> {}
}
