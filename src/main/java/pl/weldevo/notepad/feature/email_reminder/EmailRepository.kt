package pl.weldevo.notepad.feature.email_reminder

import okhttp3.ResponseBody
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import pl.weldevo.notepad.data.model.Result
import pl.weldevo.notepad.data.reminder.ReminderDataSource
import javax.inject.Inject

class EmailRepository @Inject constructor(
  private val networkDataSource: ReminderDataSource) {

  /**
   * The caller suspends while the data source runs on Dispatchers.IO. The Result comes back
   * unchanged.
   */
  suspend fun sendPinReminder(pinReminderModel: PinReminderModel): Result<out ResponseBody> {
    return withContext(Dispatchers.IO) {
      networkDataSource.loadPinReminder(pinReminderModel)
    }
  }
}
