/*
 * Names the version two trade account total path and carries no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class TradeAccountTotalApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/account/tradeTotal/v2";
    }
}
