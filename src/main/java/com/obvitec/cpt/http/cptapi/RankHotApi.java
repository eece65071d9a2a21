/*
 * Builds the hot-ranking request for the HTTP client. Callers chain the setters to fill the query
 * fields, and getApi picks the path from whether an account id was set.
 */
package com.obvitec.cpt.http.cptapi;

import android.text.TextUtils;

import com.hjq.http.config.IRequestApi;

public class RankHotApi implements IRequestApi {


    /**
     * An account id that is neither null nor empty switches getApi to the online path. For
     * example, null or "" yields the anonymous public path.
     */
    private String accountId;
    private String businessType;
    private String category;
    private String env;
    private String group;
    private Integer platform;
    private String type;

    public RankHotApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public RankHotApi setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public RankHotApi setCategory(String category) {
        this.category = category;
        return this;
    }

    public RankHotApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public RankHotApi setGroup(String group) {
        this.group = group;
        return this;
    }

    public RankHotApi setPlatform(Integer platform) {
        this.platform = platform;
        return this;
    }

    public RankHotApi setType(String type) {
        this.type = type;
        return this;
    }


    @Override
    public String getApi() {
        // TextUtils.isEmpty treats null and "" alike, so setAccountId must run before the client
        // asks for the path.
        if (!TextUtils.isEmpty(accountId)) {
            return "trade/marketing/online/ranking/hot";
        } else {
            return "trade/marketing/public/anonymous/ranking/hot";
        }
    }
}
