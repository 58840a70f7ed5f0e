package pl.weldevo.notepad.feature.email_reminder;

import h.d0;

import k.r;
import k.y.l_2;

import kotlinx.coroutines.Deferred;

public interface EmailReminderService {
  /**
   * Callers await the returned Deferred inside a coroutine to read the response.
   */
  @l_2("email/android-notepad-app")
  Deferred<r<d0>> sendReminderEmail(@k.y.a PinReminderModel pinReminderModel);
}
