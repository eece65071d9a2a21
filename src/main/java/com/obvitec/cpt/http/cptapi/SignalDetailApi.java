/*
 * Requests the detail of one signal. The id set through setSignalId is a primitive long, so it
 * stays 0 if never set.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class SignalDetailApi implements IRequestApi {

    private long signalId;

    public SignalDetailApi setSignalId(long signalId) {
        this.signalId = signalId;
        return this;
    }
    @Override
    public String getApi() {
        return "copytrade/signal/detail";
    }

}
