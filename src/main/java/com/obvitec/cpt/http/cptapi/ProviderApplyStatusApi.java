/*
 * Request with no parameters; only the path copytrade/provider/apply/status is supplied.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ProviderApplyStatusApi implements IRequestApi {
    @Override
    public String getApi() {
        return "copytrade/provider/apply/status";
    }
}
