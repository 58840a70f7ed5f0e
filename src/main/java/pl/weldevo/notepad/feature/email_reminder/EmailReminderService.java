/*
 * Retrofit endpoint that POSTs a PinReminderModel as the request body to
 * email/android-notepad-app, relative to the base URL. It returns the raw response as a Deferred
 * to await.
 */
package pl.weldevo.notepad.feature.email_reminder;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlinx.coroutines.Deferred;

public interface EmailReminderService {
  @POST("email/android-notepad-app")
  Deferred<Response<ResponseBody>> sendReminderEmail(@Body PinReminderModel pinReminderModel);
}
