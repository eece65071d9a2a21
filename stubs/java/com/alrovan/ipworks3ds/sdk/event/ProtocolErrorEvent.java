/** Stand-in for the 3DS SDK (com.alrovan.ipworks3ds, not served by any registry here): a challenge that failed in the protocol. */
package com.alrovan.ipworks3ds.sdk.event;

public class ProtocolErrorEvent {
    private final ErrorMessage errorMessage;

    public ProtocolErrorEvent(ErrorMessage errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ErrorMessage getErrorMessage() {
        return errorMessage;
    }
}
