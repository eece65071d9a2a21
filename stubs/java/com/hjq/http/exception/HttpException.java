/** Stand-in for com.hjq.http (not served by any registry here): a failed request. */
package com.hjq.http.exception;

/**
 * Base of the exceptions a request hands to onFail.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
