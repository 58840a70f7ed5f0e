/*
 * Declares the injector for SettingsFragment; its Builder, an AndroidInjector.Factory, creates one
 * injector per fragment instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.feature.settings.SettingsFragment;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

    interface Builder extends AndroidInjector.Factory<SettingsFragment> { }

}
