/*
 * Describes the finance/account/trade request, whose one field, accountId, is set by the chainable
 * setAccountId.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AccountTradeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/account/trade";
    }

    private String accountId;

    public AccountTradeApi setAccountId(String id) {
        accountId = id;
        return this;
    }
}
