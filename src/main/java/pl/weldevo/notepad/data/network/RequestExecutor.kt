package pl.weldevo.notepad.data.network

import javax.inject.Inject
import k.h_2
import k.r
import kotlinx.coroutines.Deferred
import pl.weldevo.notepad.data.network.result.ExecutionResult

/**
 * Helper class for execution request.
 *
 */
class RequestExecutor @Inject constructor() {

    suspend fun <T> execute(request: Deferred<r<T>>) : ExecutionResult<T> {
        return try {
            val response = request.await()

        @Suppress("UNCHECKED_CAST")
            if (response.c()) {
                // A null body is replaced with Unit, so a success never carries null. The cast is
                // unchecked, so T is not verified here.
                ExecutionResult.ExecutionSuccess((response.a() ?: Unit) as T)
            } else {
                ExecutionResult.ExecutionFailure(h_2(response))
            }
        } catch (h: h_2) {
            ExecutionResult.ExecutionFailure(h)
        } catch (e: Throwable) {
            ExecutionResult.ExecutionFailure(e)
        }
    }
}
