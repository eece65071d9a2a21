/*
 * Requests ranking history on a fixed online path, whatever accountId holds. The accountId goes
 * only as a request field.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class RankingTradeHistoryApi implements IRequestApi {
    private String accountId;

    public RankingTradeHistoryApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }
    @Override
    public String getApi() {
        return "trade/marketing/online/ranking/history";
    }
}
