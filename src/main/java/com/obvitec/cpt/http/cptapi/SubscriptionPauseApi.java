/*
 * Targets the pause action of one subscription. Its id goes in the path, not the parameters, so an
 * unset id gives copytrade/subscription/0/pause.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class SubscriptionPauseApi implements IRequestApi {

    @HttpIgnore
    private long id;

    public SubscriptionPauseApi setId(long id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "copytrade/subscription/" + id + "/pause";
    }
}
