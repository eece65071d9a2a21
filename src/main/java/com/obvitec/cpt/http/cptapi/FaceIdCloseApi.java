/*
 * Calls the face verification close endpoint, sending the verification code set through the
 * chained setter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class FaceIdCloseApi implements IRequestApi {
    private String verifyCode;

    @Override
    public String getApi() {
        return "user/v4/users/face/close";
    }

    public FaceIdCloseApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
