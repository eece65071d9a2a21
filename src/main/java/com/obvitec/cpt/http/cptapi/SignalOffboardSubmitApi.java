/*
 * Submits taking one signal off board, with an integer reason code and a free-text remark. All
 * three fields are filled through chained setters. The int and long fields are 0 when their setter
 * is skipped, and the remark stays null.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class SignalOffboardSubmitApi   implements IRequestApi {

    private int reason;


    private String remark;

    private long signalId;

    public SignalOffboardSubmitApi setReason(int reason) {
        this.reason = reason;
        return this;
    }

    public SignalOffboardSubmitApi setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public SignalOffboardSubmitApi setSignalId(long signalId) {
        this.signalId = signalId;
        return this;
    }

    @Override
    public String getApi() {
        return "copytrade/signal/offboard/submit";
    }
}
