/*
 * Declares the injector for CreatePinDialogFragment; its Builder, an AndroidInjector.Factory,
 * creates one injector for each dialog instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.dialog.pin.CreatePinDialogFragment;

public interface ListDialogSubcomponent extends AndroidInjector<CreatePinDialogFragment> {

    interface Builder extends AndroidInjector.Factory<CreatePinDialogFragment> { }

}
