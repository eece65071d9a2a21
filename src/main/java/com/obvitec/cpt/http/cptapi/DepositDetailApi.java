/*
 * Fetches one deposit record, sending the id set through the chained setter as a parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class DepositDetailApi implements IRequestApi {
    private String id;

    @Override
    public String getApi() {
        return "finance/deposit/detail";
    }

    public DepositDetailApi setId(String id) {
        this.id = id;
        return this;
    }
}
