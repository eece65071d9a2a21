/*
 * Describes the summed profit statistics query, which sends accountId, startTime, endTime and
 * symbol as parameters to a fixed path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class TradePortalStatisticsSumProfitApi implements IRequestApi {

    private String accountId;

    private String endTime;

    private String startTime;

    /**
     * Empty by default, and setSymbol replaces null with empty, so symbol is never null. The other
     * fields stay null until set.
     */
    private String symbol = "";

    @Override
    public String getApi() {
        return "trade/portal/statistics/sumProfit";
    }
    public TradePortalStatisticsSumProfitApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public TradePortalStatisticsSumProfitApi setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public TradePortalStatisticsSumProfitApi setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public TradePortalStatisticsSumProfitApi setSymbol(String symbol) {
        this.symbol = symbol == null ? "" : symbol;
        return this;
    }
}
