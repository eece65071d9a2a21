/*
 * Pages through the followers of one signal, optionally narrowed by subscription status and a
 * subscription time window. Every setter returns this for chaining.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class SignalFollowerPageApi implements IRequestApi {

    /**
     * Neither page field has an initializer, so both are 0 until setPageNo and setPageSize are
     * called.
     */
    private int pageNo;
    private int pageSize;
    private long signalId;
    /**
     * Boxed so the status filter can be left null when no status is chosen.
     */
    private Integer subStatus;
    private String subscribeStartTime;
    private String subscribeEndTime;


    public SignalFollowerPageApi setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public SignalFollowerPageApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SignalFollowerPageApi setSignalId(long signalId) {
        this.signalId = signalId;
        return this;
    }

    public SignalFollowerPageApi setSubStatus(Integer subStatus) {
        this.subStatus = subStatus;
        return this;
    }

    public SignalFollowerPageApi setSubscribeEndTime(String subscribeEndTime) {
        this.subscribeEndTime = subscribeEndTime;
        return this;
    }

    public SignalFollowerPageApi setSubscribeStartTime(String subscribeStartTime) {
        this.subscribeStartTime = subscribeStartTime;
        return this;
    }

    @Override
    public String getApi() {
        return "copytrade/signal/follower/page";
    }
}
