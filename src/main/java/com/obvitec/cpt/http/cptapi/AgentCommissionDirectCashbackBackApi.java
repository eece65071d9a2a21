/*
 * Requests one page of direct cashback records from the detail direct back path, filtered by a
 * creation time range, with page 1 of 10 rows by default.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AgentCommissionDirectCashbackBackApi implements IRequestApi {

    private String createTimeEnd = "";
    private String createTimeStart = "";
    private int current = 1;
    private int size = 10;

    @Override
    public String getApi() {
        return "marketing/agent-commission/detail/direct/back";
    }

    public AgentCommissionDirectCashbackBackApi setCreateTimeEnd(String createTimeEnd) {
        // Both time setters turn null into an empty string, so the range fields are never null.
        this.createTimeEnd = createTimeEnd != null ? createTimeEnd : "";
        return this;
    }

    public AgentCommissionDirectCashbackBackApi setCreateTimeStart(String createTimeStart) {
        this.createTimeStart = createTimeStart != null ? createTimeStart : "";
        return this;
    }

    public AgentCommissionDirectCashbackBackApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public AgentCommissionDirectCashbackBackApi setSize(int size) {
        this.size = size;
        return this;
    }
}
