/*
 * Declares the injector for AlertDialogFragment; its Builder, an AndroidInjector.Factory, creates
 * one injector per dialog instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.dialog.alert.AlertDialogFragment;

public interface ColorPickerSubcomponent extends AndroidInjector<AlertDialogFragment> {
  public interface Builder extends AndroidInjector.Factory<AlertDialogFragment> {}
}
