/*
 * Looks up the business type of the account whose id is set through the chained setter and sent as
 * a parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class FinanceAccountBusinessTypeV2Api implements IRequestApi {

    private String accountId;
    @Override
    public String getApi() {
        return "finance/account/businessType/v2";
    }

    public FinanceAccountBusinessTypeV2Api setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }
}
