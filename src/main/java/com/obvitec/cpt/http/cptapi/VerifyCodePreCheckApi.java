/*
 * Pre-checks a verification code for a signed-in user, sending the business type, verify type,
 * code and encrypt flag to the pre-check path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class VerifyCodePreCheckApi implements IRequestApi {

    private int businessType;
    /**
     * Starts false, the opposite of VerifyCodeCheckApi, so callers that want it on must call
     * setEncrypt(true).
     */
    private boolean encrypt;
    private String verifyCode;
    private int verifyType;

    public VerifyCodePreCheckApi setBusinessType(int businessType) {
        this.businessType = businessType;
        return this;
    }

    public VerifyCodePreCheckApi setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    public VerifyCodePreCheckApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public VerifyCodePreCheckApi setVerifyType(int verifyType) {
        this.verifyType = verifyType;
        return this;
    }

    @Override
    public String getApi() {
        return "user/v2/users/pre-check/verify-code";
    }

}
