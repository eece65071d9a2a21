/*
 * Requests statistics for one signal at copytrade/web/provider/signal/stat. signalId travels as a
 * parameter and stays 0 unless setSignalId is called.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ProviderSignalStatApi implements IRequestApi {
    private long signalId;

    @Override
    public String getApi() {
        return "copytrade/web/provider/signal/stat";
    }

    public ProviderSignalStatApi setSignalId(long signalId) {
        this.signalId = signalId;
        return this;
    }
}
