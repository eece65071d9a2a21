/*
 * Sends client identifiers to the analytics bind path, each one set through a chained setter; any
 * identifier left unset stays null.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 谷歌分析 - 绑定客户端标识 */
public final class GoogleAnalyticsBindApi implements IRequestApi {

    @Override
    public String getApi() {
        return "analy/public/ga4/bind/client";
    }

    /**
     * Four separate ids, none of which this class requires, so a caller may set any subset of
     * them.
     */
    private String appInstanceId;
    private String clientId;
    private String gclid;
    private String sensorId;

    public GoogleAnalyticsBindApi setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
        return this;
    }

    public GoogleAnalyticsBindApi setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public GoogleAnalyticsBindApi setGclid(String gclid) {
        this.gclid = gclid;
        return this;
    }

    public GoogleAnalyticsBindApi setSensorId(String sensorId) {
        this.sensorId = sensorId;
        return this;
    }
}
