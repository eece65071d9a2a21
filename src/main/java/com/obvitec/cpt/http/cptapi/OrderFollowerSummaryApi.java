/*
 * Request for follower summary statistics at copytrade/order/follower/stat/summary; it carries no
 * fields of its own.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class OrderFollowerSummaryApi implements IRequestApi {
    @Override
    public String getApi() {
        return "copytrade/order/follower/stat/summary";
    }

}
