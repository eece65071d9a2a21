/*
 * Requests a page of a follower's open positions for one subscription from
 * copytrade/order/follower/position/list.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class OrderFollowerPositionListApi implements IRequestApi {

    /**
     * All three are primitives that read 0 until their setters are called.
     */
    private long subscriptionId;
    private long current;
    private long size;


    public OrderFollowerPositionListApi setSubscriptionId(long subscriptionId) {
        this.subscriptionId = subscriptionId;
        return this;
    }

    public OrderFollowerPositionListApi setCurrent(long current) {
        this.current = current;
        return this;
    }

    public OrderFollowerPositionListApi setSize(long size) {
        this.size = size;
        return this;
    }

    @Override
    public String getApi() {
        return "copytrade/order/follower/position/list";
    }
}
