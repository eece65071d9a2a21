/*
 * Sends up to five analytics identifiers to analy/public/track/report/bind. Callers set whichever
 * ids they hold, and the rest stay null.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class SensorBindApi implements IRequestApi {
    /**
     * Each id is a plain String with no format check, so it passes through exactly as given.
     */
    private String appInstanceId;
    private String appsflyerId;
    private String clientId;
    private String gclid;
    private String sensorId;

    public SensorBindApi setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
        return this;
    }

    public SensorBindApi setAppsflyerId(String appsflyerId) {
        this.appsflyerId = appsflyerId;
        return this;
    }

    public SensorBindApi setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public SensorBindApi setGclid(String gclid) {
        this.gclid = gclid;
        return this;
    }

    public SensorBindApi setSensorId(String sensorId) {
        this.sensorId = sensorId;
        return this;
    }

    @Override
    public String getApi() {
        return "analy/public/track/report/bind";
    }
}
