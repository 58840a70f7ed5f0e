package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.feature.settings.NoInternetDialogFragment;

/**
 * Injects NoInternetDialogFragment; the Builder creates an injector for each instance.
 */
public interface SettingsSubcomponent extends AndroidInjector<NoInternetDialogFragment> {
  public interface Builder extends AndroidInjector.Factory<NoInternetDialogFragment> {}
}
