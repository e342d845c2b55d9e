package com.lorbedor.presentation.util.error;

/**
 * Checked exception with the usual four constructors; each one only forwards its arguments to
 * Exception.
 */
public class CustomException extends Exception {
    /**
     * Constructs a new {@code Exception} that includes the current stack trace.
     */
    public CustomException() {
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public CustomException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace, the
     * specified detail message and the specified cause.
     *
     * @param detailMessage the detail message for this exception.
     * @param throwable     the cause of this exception.
     */
    public CustomException(Throwable throwable, String detailMessage) {
        // Parameters are taken in reverse order to Exception, cause first, then message.
        super(detailMessage, throwable);
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified cause.
     *
     * @param throwable the cause of this exception.
     */
    public CustomException(Throwable throwable) {
        super(throwable);
    }
}
