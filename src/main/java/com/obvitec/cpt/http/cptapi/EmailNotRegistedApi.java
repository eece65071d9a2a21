/*
 * Checks an email through the none-exists registration endpoint, sending the email set by the
 * chained setter as the only parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class EmailNotRegistedApi implements IRequestApi {
    private String email;


    @Override
    public String getApi() {
        return "passport/public/register/email-check/none-exists";
    }

    public EmailNotRegistedApi setEmail(String email) {
        this.email = email;
        return this;
    }
}
