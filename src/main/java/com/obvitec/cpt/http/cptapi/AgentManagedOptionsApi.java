/*
 * Fetches managed customer options from the sales path with a single type parameter, which starts
 * empty and is set through a chainable setter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AgentManagedOptionsApi implements IRequestApi {

    private String type = "";

    public AgentManagedOptionsApi() {
    }

    public AgentManagedOptionsApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "sales/customer/managed/options";
    }
}
