/*
 * Sends an email address to the find-password email check path; the address, set through a chained
 * setter, is the only parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class FindPasswordEmailCheckApi implements IRequestApi {
    @Override
    public String getApi() {
        return "passport/public/find-password/email-check";
    }

    private String email;

    public FindPasswordEmailCheckApi setEmail(String email) {
        this.email = email;
        return this;
    }
}
