/*
 * Request for user/users/email/send-code carrying one email parameter, set through the chained
 * setEmail.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ModifyEmailVerifyCodeApi implements IRequestApi {
    private String email;


    public ModifyEmailVerifyCodeApi setEmail( String email) {
        this.email = email;
        return this;
    }

    @Override
    public String getApi() {
        return "user/users/email/send-code";
    }
}
