/*
 * Requests month-level equity history from finance/account/equity/history/month between a start
 * and end value.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class ParenteCenterHisMonthApi implements IRequestApi {

    private String end;

    private String start;

    /**
     * Takes start first, then end, and stores both in one call.
     */
    public ParenteCenterHisMonthApi setPeriod(  String start,String end) {

        this.start = start;
        this.end = end;

        return this;
    }


    @Override
    public String getApi() {
        return "finance/account/equity/history/month";
    }
}
