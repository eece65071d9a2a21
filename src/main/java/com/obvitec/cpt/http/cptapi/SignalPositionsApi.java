/*
 * Requests the live position list of one signal. The only parameter is the signal id, set through
 * a chained setter and 0 if never set.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 信号实时持仓单列表 */
public final class SignalPositionsApi   implements IRequestApi {

    private long signalId;


    public SignalPositionsApi setSignalId(long signalId) { this.signalId = signalId; return this; }

    @Override
    public String getApi() {
        return "copytrade/signal/detail/positions";
    }
}
