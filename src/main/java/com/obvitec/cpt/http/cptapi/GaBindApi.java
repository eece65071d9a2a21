/*
 * Sends code, secret and verifyCode to the bind/ga path. The setters return this, so all three
 * values can be set in one chain before the request is sent.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class GaBindApi implements IRequestApi {

    private String code;
    private String secret;
    private String verifyCode;

    public GaBindApi() {
    }

    @Override
    public String getApi() {
        return "user/v4/user/bind/ga";
    }

    public GaBindApi setCode(String code) {
        this.code = code;
        return this;
    }

    public GaBindApi setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public GaBindApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
