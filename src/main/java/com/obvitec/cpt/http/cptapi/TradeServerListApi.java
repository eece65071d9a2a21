/*
 * Describes a parameterless request for the trade server list under the passport login path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class TradeServerListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "passport/public/login/account/tradeServerList";
    }
}
