/*
 * Builds the profit-ranking request, with platform and env placed in the URL path rather than sent
 * as fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class RankingProfitApi implements IRequestApi {

    private String businessType;
    /**
     * HttpIgnore keeps env and platform out of the sent parameters, so they reach the server only
     * through the path built in getApi.
     */
    @HttpIgnore
    private String env;
    private String group;
    @HttpIgnore
    private int platform;

    public RankingProfitApi setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public RankingProfitApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public RankingProfitApi setGroup(String group) {
        this.group = group;
        return this;
    }

    public RankingProfitApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    @Override
    public String getApi() {
        // For example, platform 2 and env "demo" give
        // trade/marketing/public/2/demo/ranking/profit. An unset platform appears as 0.
        return "trade/marketing/public/" + platform + "/" + env + "/ranking/profit";
    }
}
