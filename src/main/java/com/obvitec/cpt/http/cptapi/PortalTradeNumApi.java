/*
 * Request to finance/portal/statistics/tradeNum/v2 that carries no fields and has only an empty
 * constructor.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class PortalTradeNumApi implements IRequestApi {


    public PortalTradeNumApi() {

    }



    @Override
    public String getApi() {
        return "finance/portal/statistics/tradeNum/v2";
    }
}
