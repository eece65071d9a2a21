/*
 * Pages through live plans. current and size default to page 1 with 20 rows, and the optional
 * start-time bounds stay null until they are set.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 分页查询直播计划
 */
public final class LivePlanPageApi implements IRequestApi {

    private int current = 1;
    private int size = 20;

    /**
     * A boxed Long keeps an unset bound null instead of 0, unlike the int paging fields, which
     * always hold a number.
     */
    private Long startTimeBegin;
    private Long startTimeEnd;

    public LivePlanPageApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public LivePlanPageApi setSize(int size) {
        this.size = size;
        return this;
    }

    public LivePlanPageApi setStartTimeBegin(Long startTimeBegin) {
        this.startTimeBegin = startTimeBegin;
        return this;
    }

    public LivePlanPageApi setStartTimeEnd(Long startTimeEnd) {
        this.startTimeEnd = startTimeEnd;
        return this;
    }

    @Override
    public String getApi() {
        return "live/portal/live/plan/page";
    }
}
