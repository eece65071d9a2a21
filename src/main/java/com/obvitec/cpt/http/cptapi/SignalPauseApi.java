/*
 * Asks the server to pause one signal, identified only by the long id given to setSignalId, which
 * returns this for chaining.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class SignalPauseApi  implements IRequestApi {

    private long signalId;

    public SignalPauseApi setSignalId(long signalId) {
        this.signalId = signalId;
        return this;
    }

    @Override
    public String getApi() {
        return "copytrade/signal/pause";
    }
}
