/*
 * Names the returnCommission statistics path and carries no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class TodayCommissionApi implements IRequestApi {

    @Override
    public String getApi() {
        return "marketing/portal/statistics/returnCommission";
    }
}
