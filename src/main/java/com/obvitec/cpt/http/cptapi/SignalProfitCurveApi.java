/*
 * Requests one signal's profit curve over a range bounded by the from and to strings, which stay
 * null when not set. The signal id is a primitive long and is 0 unless setSignalId is called.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 收益曲线 */
public final class SignalProfitCurveApi  implements IRequestApi {

    private long signalId;

    private String from;
    private String to;

    public SignalProfitCurveApi setFrom(String from) { this.from = from; return this; }

    public SignalProfitCurveApi setSignalId(long signalId) { this.signalId = signalId; return this; }
    public SignalProfitCurveApi setTo(String to) { this.to = to; return this; }

    @Override
    public String getApi() {
        return "copytrade/signal/detail/profit-curve";
    }
}
