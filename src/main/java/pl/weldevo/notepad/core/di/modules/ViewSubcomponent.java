/*
 * Declares the injector for PickerDialogFragment; its Builder, an AndroidInjector.Factory, creates
 * one injector per dialog instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.dialog.picker.PickerDialogFragment;

public interface ViewSubcomponent extends AndroidInjector<PickerDialogFragment> {

    interface Builder extends AndroidInjector.Factory<PickerDialogFragment> { }

}
