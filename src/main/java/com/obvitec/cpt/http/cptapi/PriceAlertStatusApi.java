/*
 * Changes one price alert's status: the id fixed at construction goes into the path, and enabled
 * is the only parameter left.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class PriceAlertStatusApi implements IRequestApi {

    /**
     * Ignored as a parameter because getApi embeds it; id 7 yields
     * apppush/push/price-alert/7/status.
     */
    @HttpIgnore
    private final long id;
    private boolean enabled;

    public PriceAlertStatusApi(long id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "apppush/push/price-alert/" + id + "/status";
    }

    public PriceAlertStatusApi setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
