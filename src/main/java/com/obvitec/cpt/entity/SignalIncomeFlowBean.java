/*
 * Pairs a signal's charge mode with one page of IncomeFlowItemBean entries; the type argument
 * declared on page fixes the element type of those entries.
 */
package com.obvitec.cpt.entity;

import com.obvitec.cpt.http.model.HttpListData;

import java.io.Serializable;

public class SignalIncomeFlowBean implements Serializable {

    private int chargeMode;

    private HttpListData.ListBean<IncomeFlowItemBean> page;

    public int getChargeMode() {
        return chargeMode;
    }

    public HttpListData.ListBean<IncomeFlowItemBean> getPage() {
        return page;
    }
}
