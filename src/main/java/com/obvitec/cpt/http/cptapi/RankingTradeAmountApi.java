/*
 * Builds the turnover-ranking request, with platform and env placed in the URL path rather than
 * sent as fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class RankingTradeAmountApi implements IRequestApi {

    private String businessType;
    /**
     * HttpIgnore keeps env and platform out of the sent parameters, so they reach the server only
     * through getApi.
     */
    @HttpIgnore
    private String env;
    private String group;
    @HttpIgnore
    private int platform;

    public RankingTradeAmountApi setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public RankingTradeAmountApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public RankingTradeAmountApi setGroup(String group) {
        this.group = group;
        return this;
    }

    public RankingTradeAmountApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    @Override
    public String getApi() {
        // For example, platform 1 and env "live" give
        // trade/marketing/public/1/live/ranking/turnover. An unset platform appears as 0.
        return "trade/marketing/public/" + platform + "/" + env + "/ranking/turnover";
    }
}
