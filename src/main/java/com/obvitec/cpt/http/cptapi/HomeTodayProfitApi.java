/*
 * Request for an account's trade details, keyed only by accountId, which stays null until
 * setAccountId is called.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class HomeTodayProfitApi implements IRequestApi {

    private String accountId;


    public HomeTodayProfitApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }
    @Override
    public String getApi() {
        return "finance/account/appTradeDetail";
    }
}
