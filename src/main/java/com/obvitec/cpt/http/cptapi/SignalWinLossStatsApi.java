/*
 * Requests win and loss statistics for one signal, identified by the long id set through the
 * chained setSignalId.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 信号胜负统计 */
public final class SignalWinLossStatsApi implements IRequestApi {

    private long signalId;
    public SignalWinLossStatsApi setSignalId(long signalId) { this.signalId = signalId; return this; }

    @Override
    public String getApi() {
        return "copytrade/order/signal/winLossStats";
    }
}
