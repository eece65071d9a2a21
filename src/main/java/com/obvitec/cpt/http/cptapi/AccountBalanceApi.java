/*
 * Describes the finance/account/balance request, whose one field, accountId, is set by the
 * chainable setAccountId.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AccountBalanceApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/account/balance";
    }

    private String accountId;

    public AccountBalanceApi setAccountId(String id) {
        accountId = id;
        return this;
    }
}
