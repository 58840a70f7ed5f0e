/*
 * Awaits a deferred Retrofit call and converts whatever happens into an ExecutionResult, so
 * callers receive either a success carrying the body or a failure carrying the error instead of a
 * thrown exception.
 */
package pl.weldevo.notepad.data.network

import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Response
import kotlinx.coroutines.Deferred
import pl.weldevo.notepad.presentation.state.ExecutionResult

/**
 * Helper class for execution request.
 *
 */
class RequestExecutor @Inject constructor() {

    suspend fun <T> execute(request: Deferred<Response<T>>) : ExecutionResult<T> {
        return try {
            val response = request.await()

        @Suppress("UNCHECKED_CAST")
            if (response.isSuccessful) {
                // Only a 2xx response counts as success, and a null body becomes Unit so it still
                // carries a value.
                ExecutionResult.ExecutionSuccess((response.body() ?: Unit) as T)
            } else {
                ExecutionResult.ExecutionFailure(HttpException(response))
            }
        } catch (h: HttpException) {
            ExecutionResult.ExecutionFailure(h)
        } catch (e: Throwable) {
            ExecutionResult.ExecutionFailure(e)
        }
    }
}
