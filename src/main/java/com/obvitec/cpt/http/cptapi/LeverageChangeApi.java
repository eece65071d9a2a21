/*
 * Builds a leverage-change request: three chained setters store the account id, margin mode and
 * leverage, and EasyHttp sends them to the fixed path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class LeverageChangeApi implements IRequestApi {
    private String accountId;
    private String marginMode;
    /**
     * Leverage is kept as a String, so no numeric parsing or range check happens here.
     */
    private String leverage;

    public LeverageChangeApi() {
    }

    public LeverageChangeApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public LeverageChangeApi setMarginMode(String marginMode) {
        this.marginMode = marginMode;
        return this;
    }

    public LeverageChangeApi setLeverage(String leverage) {
        this.leverage = leverage;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/account/leverageChange";
    }
}
