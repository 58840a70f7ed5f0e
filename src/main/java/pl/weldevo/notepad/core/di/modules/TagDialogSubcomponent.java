/*
 * Declares the injector for EnterPinDialogFragment; its Builder, an AndroidInjector.Factory,
 * creates one injector per dialog instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.dialog.pin.EnterPinDialogFragment;

public interface TagDialogSubcomponent extends AndroidInjector<EnterPinDialogFragment> {

    interface Builder extends AndroidInjector.Factory<EnterPinDialogFragment> { }

}
