/*
 * Declares the injector for SendEmailDialogFragment; its Builder, an AndroidInjector.Factory,
 * creates one injector for each dialog instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.feature.email_reminder.SendEmailDialogFragment;

public interface ReminderFragmentSubcomponent extends AndroidInjector<SendEmailDialogFragment> {

    interface Builder extends AndroidInjector.Factory<SendEmailDialogFragment> { }

}
