/*
 * Requests trade analysis for an account over a number of days. Both values are sent as
 * parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class FinanceAnalysisTradeApi implements IRequestApi {
    /**
     * This is a primitive int, so days is sent as 0 if setDays is never called.
     */
    private int days ;
    private String accountId;

    @Override
    public String getApi() {
        return "finance/analysis/trade";
    }

    public FinanceAnalysisTradeApi setDays(int days) {
        this.days = days;
        return this;
    }

    public FinanceAnalysisTradeApi setAccountId(String accountId){
        this.accountId = accountId ;
        return  this ;
    }
}
