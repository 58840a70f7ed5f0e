package pl.weldevo.notepad.presentation.state;

import kotlin.NoWhenBranchMatchedException;

import pl.weldevo.notepad.data.model.Result;

/**
 * Convenience methods related to manipulating execution results
 */
public final class ExecutionResults {

    /**
     * Converts a given presentation result into a corresponding resource
     *
     * @param result - the presentation model
     * @return the resource
     */

    public static final <T> Result<T> toResource(ExecutionResult<? extends T> result) {
        // Success passes its data through unchanged; failure passes its Throwable to Result.Error.
        if (result instanceof ExecutionResult.ExecutionSuccess) {
            return new Result.Success<>(((ExecutionResult.ExecutionSuccess<? extends T>) result).getData());
        } else if (result instanceof ExecutionResult.ExecutionFailure) {
            return new Result.Error(((ExecutionResult.ExecutionFailure) result).getError());
        } else {
            // Reached only when result is null, since no other subclass can exist.
            throw new NoWhenBranchMatchedException();
        }
    }
}
