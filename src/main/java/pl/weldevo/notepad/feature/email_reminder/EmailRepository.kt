package pl.weldevo.notepad.feature.email_reminder

import h.d0
import kotlinx.coroutines.withContext
import kotlinx.coroutines.x0
import pl.weldevo.notepad.data.model.Result
import pl.weldevo.notepad.data.reminder.ReminderDataSource
import javax.inject.Inject

class EmailRepository @Inject constructor(
  private val networkDataSource: ReminderDataSource) {

  /**
   * The caller suspends while the data source runs in the x0.b() context. The Result comes back
   * unchanged.
   */
  suspend fun sendPinReminder(pinReminderModel: PinReminderModel): Result<d0> {
    return withContext(x0.b()) {
      networkDataSource.loadPinReminder(pinReminderModel)
    }
  }
}
