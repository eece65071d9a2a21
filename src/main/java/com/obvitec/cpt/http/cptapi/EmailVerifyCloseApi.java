/*
 * Calls the endpoint for turning off email verification, sending the verification code set through
 * the chained setter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class EmailVerifyCloseApi implements IRequestApi {

    private String verifyCode;

    @Override
    public String getApi() {
        return "user/v4/user/close/email";
    }

    public EmailVerifyCloseApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
