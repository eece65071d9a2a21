/*
 * Requests the price-alert list, filtered by the env, platform and symbol set through the chained
 * setters. Unset String filters stay null and platform stays 0.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class PriceAlertListApi implements IRequestApi {

    private String env;
    private int platform;
    private String symbol;

    @Override
    public String getApi() {
        return "apppush/push/price-alert/list";
    }

    public PriceAlertListApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public PriceAlertListApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public PriceAlertListApi setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }
}
