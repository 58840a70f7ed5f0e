/*
 * Sends a PIN reminder email and reports the outcome as a Result of the raw response body. The
 * email service builds a deferred request, RequestExecutor awaits it and catches its errors, and
 * ExecutionResults.toResource turns the executor's result into the Result returned to the caller.
 */
package pl.weldevo.notepad.data.reminder

import okhttp3.ResponseBody
import javax.inject.Inject
import pl.weldevo.notepad.data.model.Result
import pl.weldevo.notepad.data.network.RequestExecutor
import pl.weldevo.notepad.presentation.state.ExecutionResult
import pl.weldevo.notepad.presentation.state.ExecutionResults
import pl.weldevo.notepad.feature.email_reminder.EmailReminderService
import pl.weldevo.notepad.feature.email_reminder.PinReminderModel

class NetworkPinReminderRepository @Inject constructor(private val requestExecutor: RequestExecutor, private val emailService: EmailReminderService) : ReminderDataSource {

    override suspend fun loadPinReminder(model: PinReminderModel): Result<ResponseBody> {
        val request = emailService.sendReminderEmail(model)
        // Errors raised while awaiting are caught inside execute, so a network or HTTP failure
        // arrives here as an ExecutionFailure.
        val executionResult = requestExecutor.execute(request)
            // Success is rewrapped with the same data and failure is passed through as is, so
            // toResource sees what the executor produced.
            return when (executionResult) {
                is ExecutionResult.ExecutionSuccess -> {
                    ExecutionResult.ExecutionSuccess(executionResult.data)
                }
                is ExecutionResult.ExecutionFailure -> {
                    executionResult
                }
                else -> throw NoWhenBranchMatchedException()
            }.let {
                ExecutionResults.toResource(it)
            }
    }
}
