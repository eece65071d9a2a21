/*
 * Extends the generic paged list bean with BillWithdrawEntity as its item type and adds aggregate
 * money totals read from the same response. The item list itself comes from HttpListData.ListBean.
 * Ten totals come in two families, pageTotal* and total*, each covering amount, amountUsd,
 * basePayAmount, payAmount and payAmountUsd, matching the amount fields of each entity. Every
 * total is a boxed, nullable Double, so a key missing from the JSON stays null instead of becoming
 * 0.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.http.model.HttpListData;

import org.jetbrains.annotations.Nullable;

/**
 * Final class with final accessors, so the totals cannot be overridden; the generic parameter
 * types the list items as BillWithdrawEntity.
 */
public final class BillWithdrawListData extends HttpListData.ListBean<BillWithdrawEntity> {
    
    /**
     * Callers must null-check before unboxing any of these totals, because auto-unboxing a null
     * Double throws NullPointerException. Double is binary floating point, so adding totals such
     * as 0.1 and 0.2 yields 0.30000000000000004.
     */
    @SerializedName("pageTotalAmount")
    @Nullable
    private Double pageTotalAmount;
    @SerializedName("pageTotalAmountUsd")
    @Nullable
    private Double pageTotalAmountUsd;
    @SerializedName("pageTotalBasePayAmount")
    @Nullable
    private Double pageTotalBasePayAmount;
    @SerializedName("pageTotalPayAmount")
    @Nullable
    private Double pageTotalPayAmount;
    @SerializedName("pageTotalPayAmountUsd")
    @Nullable
    private Double pageTotalPayAmountUsd;
    @SerializedName("totalAmount")
    @Nullable
    private Double totalAmount;
    @SerializedName("totalAmountUsd")
    @Nullable
    private Double totalAmountUsd;
    @SerializedName("totalBasePayAmount")
    @Nullable
    private Double totalBasePayAmount;
    @SerializedName("totalPayAmount")
    @Nullable
    private Double totalPayAmount;
    @SerializedName("totalPayAmountUsd")
    @Nullable
    private Double totalPayAmountUsd;
    
    /**
     * Each getter returns the stored reference as is, null included.
     */
    @Nullable
    public final Double getPageTotalAmount() {
        return pageTotalAmount;
    }
    
    @Nullable
    public final Double getPageTotalAmountUsd() {
        return pageTotalAmountUsd;
    }
    
    @Nullable
    public final Double getPageTotalBasePayAmount() {
        return pageTotalBasePayAmount;
    }
    
    @Nullable
    public final Double getPageTotalPayAmount() {
        return pageTotalPayAmount;
    }
    
    @Nullable
    public final Double getPageTotalPayAmountUsd() {
        return pageTotalPayAmountUsd;
    }
    
    @Nullable
    public final Double getTotalAmount() {
        return totalAmount;
    }
    
    @Nullable
    public final Double getTotalAmountUsd() {
        return totalAmountUsd;
    }
    
    @Nullable
    public final Double getTotalBasePayAmount() {
        return totalBasePayAmount;
    }
    
    @Nullable
    public final Double getTotalPayAmount() {
        return totalPayAmount;
    }
    
    @Nullable
    public final Double getTotalPayAmountUsd() {
        return totalPayAmountUsd;
    }
    
    /**
     * Each setter accepts null to clear a total.
     */
    public final void setPageTotalAmount(@Nullable Double pageTotalAmount) {
        this.pageTotalAmount = pageTotalAmount;
    }
    
    public final void setPageTotalAmountUsd(@Nullable Double pageTotalAmountUsd) {
        this.pageTotalAmountUsd = pageTotalAmountUsd;
    }
    
    public final void setPageTotalBasePayAmount(@Nullable Double pageTotalBasePayAmount) {
        this.pageTotalBasePayAmount = pageTotalBasePayAmount;
    }
    
    public final void setPageTotalPayAmount(@Nullable Double pageTotalPayAmount) {
        this.pageTotalPayAmount = pageTotalPayAmount;
    }
    
    public final void setPageTotalPayAmountUsd(@Nullable Double pageTotalPayAmountUsd) {
        this.pageTotalPayAmountUsd = pageTotalPayAmountUsd;
    }
    
    public final void setTotalAmount(@Nullable Double totalAmount) {
        this.totalAmount = totalAmount;
    }
    
    public final void setTotalAmountUsd(@Nullable Double totalAmountUsd) {
        this.totalAmountUsd = totalAmountUsd;
    }
    
    public final void setTotalBasePayAmount(@Nullable Double totalBasePayAmount) {
        this.totalBasePayAmount = totalBasePayAmount;
    }
    
    public final void setTotalPayAmount(@Nullable Double totalPayAmount) {
        this.totalPayAmount = totalPayAmount;
    }
    
    public final void setTotalPayAmountUsd(@Nullable Double totalPayAmountUsd) {
        this.totalPayAmountUsd = totalPayAmountUsd;
    }
}
