/*
 * Checks a code received without a signed-in user: the caller chains the business and verify
 * types, the target, cellZd and the code, and they go to the public check path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class VerifyCodeNoUserCheckApi implements IRequestApi {

    private int businessType;
    private String cellZd;
    private String target;
    private String verifyCode;
    /**
     * Both type fields are ints and stay 0 if their setters are skipped.
     */
    private int verifyType;

    public VerifyCodeNoUserCheckApi setBusinessType(int businessType) {
        this.businessType = businessType;
        return this;
    }

    public VerifyCodeNoUserCheckApi setCellZd(String cellZd) {
        this.cellZd = cellZd;
        return this;
    }

    public VerifyCodeNoUserCheckApi setTarget(String target) {
        this.target = target;
        return this;
    }

    public VerifyCodeNoUserCheckApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public VerifyCodeNoUserCheckApi setVerifyType(int verifyType) {
        this.verifyType = verifyType;
        return this;
    }

    @Override
    public String getApi() {
        return "passport/v2/public/check/verify-code";
    }


}
