/*
 * Request for follower record statistics at copytrade/order/follower/stat/record; it carries no
 * fields of its own.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final  class OrderFollowerRecordStatApi implements IRequestApi {
    @Override
    public String getApi() {
        return "copytrade/order/follower/stat/record";
    }
}
