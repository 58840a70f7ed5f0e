/*
 * Declares the injector for LockItemDialogFragment; its Builder, an AndroidInjector.Factory,
 * creates one injector per dialog instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.dialog.pin.LockItemDialogFragment;

public interface ListItemSubcomponent extends AndroidInjector<LockItemDialogFragment> {

    interface Builder extends AndroidInjector.Factory<LockItemDialogFragment> { }

}
