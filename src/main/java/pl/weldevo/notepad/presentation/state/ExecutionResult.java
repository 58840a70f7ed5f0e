package pl.weldevo.notepad.presentation.state;

/**
 * Describes a result coming from model execution
 */
public abstract class ExecutionResult<T> {

    /**
     * The private constructor allows only the two nested subclasses, so the instanceof checks in
     * ExecutionResults.toResource cover every non-null result.
     */
    private ExecutionResult() {
    }

    /**
     * The execution has been successful
     *
     * @property data - the data
     */
    public static final class ExecutionSuccess<T> extends ExecutionResult<T> {
        /**
         * Data may be null; nothing here checks it.
         */
        private final T data;

        public ExecutionSuccess(T data) {
            this.data = data;
        }

        public final T getData(){
            return data;
        }
    }

    /**
     * The execution has failed
     *
     * @property error - the error
     */

    public static final class ExecutionFailure<T> extends ExecutionResult<T> {
        private final Throwable error;

        public ExecutionFailure(Throwable error) {
            this.error = error;
        }

        public final Throwable getError() {
            return error;
        }
    }

}
