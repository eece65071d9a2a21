/*
 * Names the totalCommission statistics path and carries no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class TotalCommissionApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/portal/statistics/totalCommission";
    }
}
