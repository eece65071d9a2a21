/*
 * Requests withdrawal positions from finance/withdraw/positions for one account, whose id a
 * chained setter stores and which stays null until set.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class WithdrawPositionsApi implements IRequestApi {
    private String accountId;

    @Override
    public String getApi() {
        return "finance/withdraw/positions";
    }

    public WithdrawPositionsApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }
}
