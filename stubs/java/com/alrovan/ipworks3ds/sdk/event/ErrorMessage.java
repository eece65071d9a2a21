/** Stand-in for the 3DS SDK (com.alrovan.ipworks3ds, not served by any registry here): an error reported by the 3DS protocol. */
package com.alrovan.ipworks3ds.sdk.event;

public class ErrorMessage {
    private final String errorCode;
    private final String errorDescription;

    public ErrorMessage(String errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
