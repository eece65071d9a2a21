/*
 * Targets one price alert by putting its id into the request path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class PriceAlertDeleteApi implements IRequestApi {

    /**
     * HttpIgnore keeps id out of the parameters because getApi already appends it; id 42 gives
     * apppush/push/price-alert/42.
     */
    @HttpIgnore
    private final long id;

    public PriceAlertDeleteApi(long id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "apppush/push/price-alert/" + id;
    }
}
