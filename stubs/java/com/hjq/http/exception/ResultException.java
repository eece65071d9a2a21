/** Stand-in for com.hjq.http (not served by any registry here): the server answered with an error result. */
package com.hjq.http.exception;

/**
 * Carries the parsed answer whose result code was not a success.
 */
public class ResultException extends HttpException {

    private final Object mData;

    public ResultException(String message, Object data) {
        super(message);
        mData = data;
    }

    public Object getData() {
        return mData;
    }
}
