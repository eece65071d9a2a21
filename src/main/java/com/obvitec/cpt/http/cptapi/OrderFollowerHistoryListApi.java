/*
 * Requests a page of a follower's historical orders for one subscription, bounded by optional
 * start and end times, from copytrade/order/follower/history/list.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class OrderFollowerHistoryListApi  implements IRequestApi {
    private long subscriptionId;

    private String startTime;

    private String endTime;

    /**
     * Page number and page size are longs, so they read 0 if their setters are never called,
     * whereas the unset time strings stay null.
     */
    private long current;

    private long size;

    public OrderFollowerHistoryListApi setSubscriptionId(long subscriptionId) {
        this.subscriptionId = subscriptionId;
        return this;
    }

    public OrderFollowerHistoryListApi setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public OrderFollowerHistoryListApi setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public OrderFollowerHistoryListApi setCurrent(long current) {
        this.current = current;
        return this;
    }

    public OrderFollowerHistoryListApi setSize(long size) {
        this.size = size;
        return this;
    }

    @Override
    public String getApi() {
        return "copytrade/order/follower/history/list";
    }
}
