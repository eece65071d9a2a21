/*
 * Parameterless request for signal market statistics; only the path returned by getApi defines it.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class SignalMarketStatsApi implements IRequestApi {
    @Override
    public String getApi() {
        return "copytrade/signal/market/stats";
    }

}
