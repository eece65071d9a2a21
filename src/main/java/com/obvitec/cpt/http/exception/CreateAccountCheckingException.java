/*
 * An HttpException that also carries a payload object of any type, fixed at construction and read
 * back through getmData. The second constructor also keeps the underlying cause.
 */
package com.obvitec.cpt.http.exception;

import com.hjq.http.exception.HttpException;

public class CreateAccountCheckingException extends HttpException {
    private final Object mData;

    public CreateAccountCheckingException(String message, Object mData) {
        super(message);
        this.mData = mData;
    }

    public CreateAccountCheckingException(String message, Throwable throwable, Object mData) {
        super(message, throwable);
        this.mData = mData;
    }

    public Object getmData() {
        return this.mData;
    }
}
