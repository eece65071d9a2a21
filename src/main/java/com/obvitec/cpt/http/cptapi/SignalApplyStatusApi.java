/*
 * Parameterless request for the trader application status; only getApi's path defines it.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class SignalApplyStatusApi implements IRequestApi {
    @Override
    public String getApi() {
        return "copytrade/signal/apply/status";
    }
}
