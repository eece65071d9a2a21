/** Stand-in for the 3DS SDK (com.alrovan.ipworks3ds, not served by any registry here): a challenge that failed inside the SDK. */
package com.alrovan.ipworks3ds.sdk.event;

public class RuntimeErrorEvent {
    private final String errorCode;
    private final String errorMessage;

    public RuntimeErrorEvent(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
