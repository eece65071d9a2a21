/*
 * Request object that sends one main domain value to the invite-domain endpoint. setMainDomain
 * returns this so the call can be built in a chain.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class SetInviteDomainApi implements IRequestApi {
    public SetInviteDomainApi setMainDomain(String mainDomain) {
        this.mainDomain = mainDomain;
        return this;
    }

    private String mainDomain;

    @Override
    public String getApi() {
        return "config/domain/config/setInviteDomain";
    }
}
