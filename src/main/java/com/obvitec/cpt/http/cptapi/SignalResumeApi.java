/*
 * Resumes one signal, the counterpart of the pause request, taking only the long id set through
 * setSignalId.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 恢复运行 */
public final class SignalResumeApi  implements IRequestApi {

    private long signalId;

    public SignalResumeApi setSignalId(long signalId) { this.signalId = signalId; return this; }

    @Override
    public String getApi() {
        return "copytrade/signal/resume";
    }
}
