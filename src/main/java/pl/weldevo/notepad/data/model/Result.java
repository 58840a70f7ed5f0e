/*
 * Base result type with two final subclasses, Success and Error. The private constructor is
 * reached only through the public marker constructor, which each subclass calls with null.
 */
package pl.weldevo.notepad.data.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Result<T> {

    private Result() {
    }

    public Result(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Success<T> extends Result<T> {

        public Success(T data) {
            super(null);
        }
    }

    public static final class Error extends Result {

        public Error(Throwable error) {
            super(null);
        }
    }
}
