/*
 * Queries finance/public/option, sending the type field, which is null until set.
 * FinancePublicOptionsApi uses the same endpoint.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class FinancePublicOptionApi implements IRequestApi {

    private String type;

    @Override
    public String getApi() {
        return "finance/public/option";
    }

    public FinancePublicOptionApi setType(String type) {
        this.type = type;
        return this;
    }
}
