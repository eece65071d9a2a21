/*
 * Describes the daily trade amount statistics query, which sends accountId, startTime, endTime and
 * symbol as parameters to a fixed path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class TradePortalStatisticsDailyTradeAmountApi implements IRequestApi {

    private String accountId;

    private String endTime;

    private String startTime;

    /**
     * Initialised to empty, and setSymbol maps null to empty, so this parameter never holds null.
     * accountId and the two time fields remain null until set.
     */
    private String symbol = "";

    @Override
    public String getApi() {
        return "trade/portal/statistics/dailyTradeAmount";
    }
    public TradePortalStatisticsDailyTradeAmountApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public TradePortalStatisticsDailyTradeAmountApi setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public TradePortalStatisticsDailyTradeAmountApi setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public TradePortalStatisticsDailyTradeAmountApi setSymbol(String symbol) {
        this.symbol = symbol == null ? "" : symbol;
        return this;
    }
}
