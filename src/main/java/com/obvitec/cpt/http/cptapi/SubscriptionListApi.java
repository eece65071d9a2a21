/*
 * Builds a paged, filtered subscription list request. Callers choose the page through current and
 * size, and narrow the rows by subscribe and cancel time ranges, end type and list type.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class SubscriptionListApi implements IRequestApi {

    /**
     * The four time bounds are plain strings passed on unchanged, so their format is whatever the
     * caller supplies; none is checked here.
     */
    private String cancelEndTime;
    private String cancelStartTime;
    /**
     * current, listType and size are primitives and are 0 when not set, while endType stays null.
     * There is no default page or page size here.
     */
    private long current;
    private Integer endType;
    private int listType;
    private long size;
    private String subscribeEndTime;
    private String subscribeStartTime;

    public SubscriptionListApi setCancelEndTime(String cancelEndTime) {
        this.cancelEndTime = cancelEndTime;
        return this;
    }

    public SubscriptionListApi setCancelStartTime(String cancelStartTime) {
        this.cancelStartTime = cancelStartTime;
        return this;
    }

    public SubscriptionListApi setCurrent(long current) {
        this.current = current;
        return this;
    }

    public SubscriptionListApi setEndType(Integer endType) {
        this.endType = endType;
        return this;
    }

    public SubscriptionListApi setListType(int listType) {
        this.listType = listType;
        return this;
    }

    public SubscriptionListApi setSize(long size) {
        this.size = size;
        return this;
    }

    public SubscriptionListApi setSubscribeEndTime(String subscribeEndTime) {
        this.subscribeEndTime = subscribeEndTime;
        return this;
    }

    public SubscriptionListApi setSubscribeStartTime(String subscribeStartTime) {
        this.subscribeStartTime = subscribeStartTime;
        return this;
    }

    @Override
    public String getApi() {
        return "copytrade/subscription/list";
    }
}
