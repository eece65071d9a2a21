/*
 * Builds a ping request against a host the caller chooses. host is kept out of the parameters and
 * put in front of the ping path, so the whole address comes from setHost.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.http.model.RequestServerWithNoHost;

public final class CheckHostApi extends RequestServerWithNoHost implements IRequestApi {

    @HttpIgnore
    private String host;

    public CheckHostApi setHost(String host) {
        this.host = host;
        return this;
    }

    /**
     * setHost must be called first, or the path begins with the text null. The host is used as
     * given, so a trailing slash produces a double slash before fapi.
     */
    @Override
    public String getApi() {
        return this.host + "/fapi/public/ping";
    }
}
