/** Stand-in for the 3DS SDK (com.alrovan.ipworks3ds, not served by any registry here): an invalid argument. */
package com.alrovan.ipworks3ds.sdk.exception;

public class InvalidInputException extends RuntimeException {
    public InvalidInputException(String message) {
        super(message);
    }
}
