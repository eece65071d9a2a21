/*
 * Pages through one signal's income records, with optional start and end times and optional
 * settlement and charge status filters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 收益流水（分页） */
public final class SignalIncomeFlowApi implements IRequestApi {

    /**
     * The paging fields are boxed Integers with no initial value, so they stay null until
     * setCurrent and setSize are called. signalId, by contrast, is 0 when unset.
     */
    private Integer current;
    private Integer size;
    private long signalId;
    private String startTime;
    private String endTime;
    /**
     * Both status filters are boxed, so either can be null, which leaves that filter unset.
     */
    private Integer settleStatus;
    private Integer chargeStatus;

    public SignalIncomeFlowApi setCurrent(Integer current) { this.current = current; return this; }
    public SignalIncomeFlowApi setSize(Integer size) { this.size = size; return this; }
    public SignalIncomeFlowApi setSignalId(long signalId) { this.signalId = signalId; return this; }
    public SignalIncomeFlowApi setStartTime(String startTime) { this.startTime = startTime; return this; }
    public SignalIncomeFlowApi setEndTime(String endTime) { this.endTime = endTime; return this; }
    public SignalIncomeFlowApi setSettleStatus(Integer settleStatus) { this.settleStatus = settleStatus; return this; }
    public SignalIncomeFlowApi setChargeStatus(Integer chargeStatus) { this.chargeStatus = chargeStatus; return this; }

    @Override
    public String getApi() {
        return "copytrade/signal/income-flow/page";
    }
}
