/*
 * Fetches the down ranking, choosing the path on each getApi call: the online path when a user is
 * logged in, the public anonymous path otherwise. accountId is the only parameter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.util.UserUtil;

public class RankDownsApi implements IRequestApi {

    private String accountId;

    public RankDownsApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    @Override
    public String getApi() {
        if(UserUtil.getInstance().isLoggedIn()){
            return "trade/marketing/online/ranking/down";
        }else{
            return "trade/marketing/public/anonymous/ranking/down";
        }
    }
}
