/*
 * Declares the injector for ChangePinDialogFragment; its Builder, an AndroidInjector.Factory,
 * creates one injector per dialog instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.dialog.pin.ChangePinDialogFragment;

public interface DialogSubcomponent extends AndroidInjector<ChangePinDialogFragment> {

    interface Builder extends AndroidInjector.Factory<ChangePinDialogFragment> { }

}
