/*
 * Extends the generic list page bean with BillRechargeEntity as its row type and adds ten
 * aggregate amounts that Gson fills from the same response object. The amounts form two parallel
 * groups of five, prefixed pageTotal and total. Each group covers base actual amount, deposit
 * actual amount, deposit amount, pay amount and psp fee. Nothing here computes them from the rows;
 * they are read exactly as the server sends them. The class and all of its accessors are final, so
 * none of them can be overridden or specialized further.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.http.model.HttpListData;

import org.jetbrains.annotations.Nullable;

public final class BillRechargeListData extends HttpListData.ListBean<BillRechargeEntity>
{
    @SerializedName(value = "pageTotalBaseActualAmount")
    @Nullable
    private Double pageTotalBaseActualAmount;
    @SerializedName(value = "pageTotalDepositActualAmount")
    @Nullable
    private Double pageTotalDepositActualAmount;
    @SerializedName(value = "pageTotalDepositAmount")
    @Nullable
    private Double pageTotalDepositAmount;
    @SerializedName(value = "pageTotalPayAmount")
    @Nullable
    private Double pageTotalPayAmount;
    @SerializedName(value = "pageTotalPspFee")
    @Nullable
    private Double pageTotalPspFee;
    /**
     * The total-prefixed fields mirror the pageTotal group above key for key and differ only in
     * the JSON name they read.
     */
    @SerializedName(value = "totalBaseActualAmount")
    @Nullable
    private Double totalBaseActualAmount;
    @SerializedName(value = "totalDepositActualAmount")
    @Nullable
    private Double totalDepositActualAmount;
    @SerializedName(value = "totalDepositAmount")
    @Nullable
    private Double totalDepositAmount;
    @SerializedName(value = "totalPayAmount")
    @Nullable
    private Double totalPayAmount;
    @SerializedName(value = "totalPspFee")
    @Nullable
    private Double totalPspFee;

    /**
     * Each getter returns the stored Double as is, null included, with no rounding, summing or
     * defaulting applied.
     */
    @Nullable
    public final Double getPageTotalBaseActualAmount() {
        return this.pageTotalBaseActualAmount;
    }

    @Nullable
    public final Double getPageTotalDepositActualAmount() {
        return this.pageTotalDepositActualAmount;
    }

    @Nullable
    public final Double getPageTotalDepositAmount() {
        return this.pageTotalDepositAmount;
    }

    @Nullable
    public final Double getPageTotalPayAmount() {
        return this.pageTotalPayAmount;
    }

    @Nullable
    public final Double getPageTotalPspFee() {
        return this.pageTotalPspFee;
    }

    @Nullable
    public final Double getTotalBaseActualAmount() {
        return this.totalBaseActualAmount;
    }

    @Nullable
    public final Double getTotalDepositActualAmount() {
        return this.totalDepositActualAmount;
    }

    @Nullable
    public final Double getTotalDepositAmount() {
        return this.totalDepositAmount;
    }

    @Nullable
    public final Double getTotalPayAmount() {
        return this.totalPayAmount;
    }

    @Nullable
    public final Double getTotalPspFee() {
        return this.totalPspFee;
    }

    /**
     * Each setter accepts null and stores it unchanged, and the matching getter later returns that
     * null.
     */
    public final void setPageTotalBaseActualAmount(@Nullable Double pageTotalBaseActualAmount) {
        this.pageTotalBaseActualAmount = pageTotalBaseActualAmount;
    }

    public final void setPageTotalDepositActualAmount(@Nullable Double pageTotalDepositActualAmount) {
        this.pageTotalDepositActualAmount = pageTotalDepositActualAmount;
    }

    public final void setPageTotalDepositAmount(@Nullable Double pageTotalDepositAmount) {
        this.pageTotalDepositAmount = pageTotalDepositAmount;
    }

    public final void setPageTotalPayAmount(@Nullable Double pageTotalPayAmount) {
        this.pageTotalPayAmount = pageTotalPayAmount;
    }

    public final void setPageTotalPspFee(@Nullable Double pageTotalPspFee) {
        this.pageTotalPspFee = pageTotalPspFee;
    }

    public final void setTotalBaseActualAmount(@Nullable Double totalBaseActualAmount) {
        this.totalBaseActualAmount = totalBaseActualAmount;
    }

    public final void setTotalDepositActualAmount(@Nullable Double totalDepositActualAmount) {
        this.totalDepositActualAmount = totalDepositActualAmount;
    }

    public final void setTotalDepositAmount(@Nullable Double totalDepositAmount) {
        this.totalDepositAmount = totalDepositAmount;
    }

    public final void setTotalPayAmount(@Nullable Double totalPayAmount) {
        this.totalPayAmount = totalPayAmount;
    }

    public final void setTotalPspFee(@Nullable Double totalPspFee) {
        this.totalPspFee = totalPspFee;
    }
}
