/*
 * Holds the email, PIN and token for one PIN reminder request.
 */
package pl.weldevo.notepad.feature.email_reminder

import androidx.annotation.Keep

@Keep
data class PinReminderModel(var email: String, var pin: String) {
  var token: String = "YOUR_API_TOKEN"
}
