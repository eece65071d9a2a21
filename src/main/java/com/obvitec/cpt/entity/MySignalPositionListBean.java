/*
 * Pairs one page of MySignalPositionBean items, held in an HttpListData.ListBean, with a
 * totalFloatingProfit value that arrives with the response rather than being summed here.
 */
package com.obvitec.cpt.entity;

import com.obvitec.cpt.http.model.HttpListData;

import java.io.Serializable;
import java.math.BigDecimal;

public class MySignalPositionListBean implements Serializable {
    private HttpListData.ListBean<MySignalPositionBean> page;
    private BigDecimal totalFloatingProfit;

    public HttpListData.ListBean<MySignalPositionBean> getPage() {
        return this.page;
    }

    public BigDecimal getTotalFloatingProfit() {
        return this.totalFloatingProfit;
    }
}
