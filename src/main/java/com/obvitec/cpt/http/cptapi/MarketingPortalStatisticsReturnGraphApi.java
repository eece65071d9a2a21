/*
 * Request for the marketing portal return-graph statistics, bounded by a start time and an end
 * time given as strings. The class neither parses nor orders these values, so their format is up
 * to the caller.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class MarketingPortalStatisticsReturnGraphApi implements IRequestApi {

    private String endTime;

    private String startTime;

    public MarketingPortalStatisticsReturnGraphApi setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public MarketingPortalStatisticsReturnGraphApi setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    @Override
    public String getApi() {
        return "marketing/portal/statistics/returnGraph";
    }
}
