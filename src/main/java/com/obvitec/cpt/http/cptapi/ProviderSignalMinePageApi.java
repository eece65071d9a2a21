/*
 * Pages through the caller's own signals at copytrade/signal/mine/page.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ProviderSignalMinePageApi implements IRequestApi {
    /**
     * Unlike PortalUserTradesApi, current and size both start at 0 and stay 0 unless setCurrent
     * and setSize are called.
     */
    private long current;
    private long size;

    @Override
    public String getApi() {
        return "copytrade/signal/mine/page";
    }

    public ProviderSignalMinePageApi setCurrent(long current) {
        this.current = current;
        return this;
    }

    public ProviderSignalMinePageApi setSize(long size) {
        this.size = size;
        return this;
    }
}
