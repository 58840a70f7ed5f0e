/*
 * Loads a pin reminder for a model, delivering a Result that wraps the response body through the
 * given Kotlin Continuation.
 */
package pl.weldevo.notepad.data.reminder;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import pl.weldevo.notepad.data.model.Result;
import pl.weldevo.notepad.feature.email_reminder.PinReminderModel;

public interface ReminderDataSource {

    Object loadPinReminder(PinReminderModel model, Continuation<? super Result<? extends ResponseBody>> continuation);

}
