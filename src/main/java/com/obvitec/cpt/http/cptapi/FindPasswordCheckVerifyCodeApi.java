/*
 * Checks a password-recovery verification code against an email address; both values are set
 * through chained setters and sent as request parameters to the check path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class FindPasswordCheckVerifyCodeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "passport/public/find-password/verify-code/check";
    }

    private String email;
    private String verifyCode;

    public FindPasswordCheckVerifyCodeApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public FindPasswordCheckVerifyCodeApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
