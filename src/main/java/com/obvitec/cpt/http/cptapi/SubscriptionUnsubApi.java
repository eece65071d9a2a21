/*
 * Targets the unsub action of one subscription, identified by the id in the path, with a reason
 * code as the only parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class SubscriptionUnsubApi implements IRequestApi {

    @HttpIgnore
    private long id;
    /**
     * Boxed, so it stays null if no reason is set.
     */
    private Integer reasonCode;

    public SubscriptionUnsubApi setId(long id) {
        this.id = id;
        return this;
    }

    public SubscriptionUnsubApi setReasonCode(Integer reasonCode) {
        this.reasonCode = reasonCode;
        return this;
    }

    @Override
    public String getApi() {
        return "copytrade/subscription/" + id + "/unsub";
    }
}
