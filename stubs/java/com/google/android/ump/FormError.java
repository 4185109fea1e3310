/*
 * Stand-in for Google's User Messaging Platform (UMP) SDK, which is not on the class path. It keeps
 * the members the app calls; every consent request answers that no consent form is needed.
 */
package com.google.android.ump;

/** An error of a consent request or form. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
