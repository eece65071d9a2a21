/*
 * Asks for a verification code to be sent. The business type and verify type are passed as int
 * parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class FaceIdSendCodeApi implements IRequestApi {
    /**
     * Both are primitive ints, so each one is sent as 0 when its setter is not called.
     */
    private int businessType ;
    private int verifyType ;

    @Override
    public String getApi() {
        return "user/users/verify-code/send";
    }

    public FaceIdSendCodeApi setBusinessType(int businessType) {
        this.businessType = businessType;
        return this;
    }

    public FaceIdSendCodeApi setVerifyType(int verifyType) {
        this.verifyType = verifyType;
        return this;
    }
}
