/*
 * Describes the daily profit statistics query, which sends accountId, startTime, endTime and
 * symbol as parameters to a fixed path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class TradePortalStatisticsDailyProfitApi implements IRequestApi {

    private String accountId;

    private String endTime;

    private String startTime;

    /**
     * Starts empty, and setSymbol turns null into empty, so symbol is never null. The other three
     * fields stay null until they are set.
     */
    private String symbol = "";

    @Override
    public String getApi() {
        return "trade/portal/statistics/dailyProfit";
    }
    public TradePortalStatisticsDailyProfitApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public TradePortalStatisticsDailyProfitApi setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public TradePortalStatisticsDailyProfitApi setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public TradePortalStatisticsDailyProfitApi setSymbol(String symbol) {
        this.symbol = symbol == null ? "" : symbol;
        return this;
    }
}
