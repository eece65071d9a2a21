/*
 * Requests a find-password verification code for the email given to setEmail, which is the only
 * parameter sent.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class FindPasswordVerifyCodeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "passport/public/find-password/verify-code";
    }

    private String email;

    public FindPasswordVerifyCodeApi setEmail(String email) {
        this.email = email;
        return this;
    }
}
