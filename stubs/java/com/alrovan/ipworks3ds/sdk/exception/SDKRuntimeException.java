/** Stand-in for the 3DS SDK (com.alrovan.ipworks3ds, not served by any registry here): a failure inside the SDK. */
package com.alrovan.ipworks3ds.sdk.exception;

public class SDKRuntimeException extends RuntimeException {
    public SDKRuntimeException(String message) {
        super(message);
    }
}
