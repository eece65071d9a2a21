/*
 * Sends the code given to setVerifyCode to the close/ga path; it is the only parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class GaCloseApi implements IRequestApi{
    private String verifyCode;

    public GaCloseApi() {
    }

    @Override
    public String getApi() {
        return "user/v4/user/close/ga";
    }

    public GaCloseApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
