/*
 * Requests a page of copy-trade follower records from copytrade/order/follower/record/list. The
 * records can be filtered by copy result type, subscription, signal and a start and end time.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class OrderFollowerRecordListApi  implements IRequestApi {

    /**
     * The filters are boxed Integer and Long so they can stay null when unset, whereas current and
     * size are primitives that default to 0.
     */
    private Integer copyResultType;
    private Long subscriptionId;

    private Long signalId;

    private String startTime;

    private String endTime;

    private long  current;

    private long  size;


    public OrderFollowerRecordListApi setCopyResultType(Integer copyResultType) {
        this.copyResultType = copyResultType;
        return this;
    }

    public OrderFollowerRecordListApi setSubscriptionId(Long subscriptionId) {
        this.subscriptionId = subscriptionId;
        return this;
    }

    public OrderFollowerRecordListApi setSignalId(Long signalId) {
        this.signalId = signalId;
        return this;
    }

    public OrderFollowerRecordListApi setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public OrderFollowerRecordListApi setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public OrderFollowerRecordListApi setCurrent(long current) {
        this.current = current;
        return this;
    }

    public OrderFollowerRecordListApi setSize(long size) {
        this.size = size;
        return this;
    }

    @Override
    public String getApi() {

        return "copytrade/order/follower/record/list";
    }
}
