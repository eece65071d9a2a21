/*
 * A page of financial order records, read by Gson, that also carries earnings and order-amount
 * sums for this page and for the whole query; each getter turns an absent sum into zero, so
 * callers can add or show it without null checks.
 */
package com.obvitec.cpt.http.model;

import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.entity.FinancialOrderEntity;

import java.math.BigDecimal;

/**
 * 财务流水包含汇总数据的BEan
 */
public class FinancialOrderListData extends HttpListData.ListBean<FinancialOrderEntity> {

    @SerializedName("pageEarnings")
    private BigDecimal pageEarnings;
    @SerializedName("pageOrderAmount")
    private BigDecimal pageOrderAmount;
    @SerializedName("totalEarnings")
    private BigDecimal totalEarnings;
    @SerializedName("totalOrderAmount")
    private BigDecimal totalOrderAmount;

    /**
     * Returns BigDecimal.ZERO when the response had no pageEarnings field; the three other getters
     * do the same for their own fields.
     */
    public BigDecimal getPageEarnings() {
        if (pageEarnings == null) return BigDecimal.ZERO;
        return pageEarnings;
    }

    public BigDecimal getPageOrderAmount() {
        if(pageOrderAmount == null) return BigDecimal.ZERO;
        return pageOrderAmount;
    }

    public BigDecimal getTotalEarnings() {
        if(totalEarnings == null) return BigDecimal.ZERO;
        return totalEarnings;
    }

    public BigDecimal getTotalOrderAmount() {
        if(totalOrderAmount == null) return BigDecimal.ZERO;
        return totalOrderAmount;
    }
}
