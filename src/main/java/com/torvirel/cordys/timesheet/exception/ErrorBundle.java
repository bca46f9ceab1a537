package com.torvirel.cordys.timesheet.exception;

/**
 * Error bundle class to encapsulate error details.
 */
public interface ErrorBundle {
    /**
     * The exception behind this error, for callers that need more than the message text.
     */
    public Exception getException();

    /**
     * Text of the error, kept apart from the exception so it can be read without unwrapping it.
     */
    public String getErrorMessage();
}
