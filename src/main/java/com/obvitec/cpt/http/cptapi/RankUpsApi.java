/*
 * Builds the rising-ranking request. Its path depends on the shared login state in UserUtil, not
 * on accountId, which is only carried as a request field.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.util.UserUtil;

public class RankUpsApi implements IRequestApi {

    private String accountId;

    public RankUpsApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    @Override
    public String getApi() {
        if (UserUtil.getInstance().isLoggedIn()) {
            return "trade/marketing/online/ranking/up";
        } else {
            return "trade/marketing/public/anonymous/ranking/up";
        }
    }
}
