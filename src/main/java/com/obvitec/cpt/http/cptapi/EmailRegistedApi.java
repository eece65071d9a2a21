/*
 * Checks an email through the exists registration endpoint, sending the email set by the chained
 * setter as the only parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class EmailRegistedApi implements IRequestApi {

    private String email;

    @Override
    public String getApi() {
        return "passport/public/register/email-check/exists";
    }

    public EmailRegistedApi setEmail(String email) {
        this.email = email;
        return this;
    }
}
