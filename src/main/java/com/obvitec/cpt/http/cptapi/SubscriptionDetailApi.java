/*
 * Requests one subscription, addressed by the id in its path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class SubscriptionDetailApi implements IRequestApi {

    /**
     * Kept out of the parameters because getApi puts it in the path; unset, it gives
     * copytrade/subscription/0.
     */
    @HttpIgnore
    private long id;

    public SubscriptionDetailApi setId(long id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "copytrade/subscription/" + id;
    }
}
