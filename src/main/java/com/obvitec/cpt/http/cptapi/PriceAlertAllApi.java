/*
 * Request for apppush/push/price-alert/all. setEnv and setPlatform fill its two parameters and
 * return this so the calls chain; if never set, env stays null and platform 0.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class PriceAlertAllApi implements IRequestApi {

    private String env;
    private int platform;

    @Override
    public String getApi() {
        return "apppush/push/price-alert/all";
    }

    public PriceAlertAllApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public PriceAlertAllApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }
}
