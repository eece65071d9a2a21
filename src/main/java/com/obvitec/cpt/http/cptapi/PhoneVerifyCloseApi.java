/*
 * Sends a verification code to user/v4/user/close/cell; verifyCode stays null unless setVerifyCode
 * is called.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class PhoneVerifyCloseApi implements IRequestApi {


    private String verifyCode;

    public PhoneVerifyCloseApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    @Override
    public String getApi() {
        return "user/v4/user/close/cell";
    }

}
