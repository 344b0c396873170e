/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump), which is not on Maven
 * Central. Consent is not required here: the update succeeds, no form shows, ads may be requested.
 */
package com.google.android.ump;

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
