/*
 * Mutable holder for one growth-plan claim record, with a plain getter and setter for every field.
 * There are no @SerializedName annotations, so any name-based mapping depends on the keys matching
 * the Java field names exactly. Unlike the financial entities, the getters apply no defaults:
 * every value, including the BigDecimal cash amounts and the Integer codes, may be null, as the
 * @Nullable marks state. No method derives one field from another; cashAmount, cashDiscount and
 * cashActual are stored independently, so any relation between them has to be enforced by whoever
 * fills the object.
 */
package com.obvitec.cpt.entity;

import java.math.BigDecimal;

import org.jetbrains.annotations.Nullable;

public final class GrowthPlanClaimHistoryEntity {

    @Nullable
    private String applyTime;
    @Nullable
    private String auditRemark;
    /**
     * A numeric code stored next to its display text in auditStatusName; the class keeps the two
     * separate and does not check that they agree.
     */
    @Nullable
    private Integer auditStatus;
    @Nullable
    private String auditStatusName;
    /**
     * Boxed BigDecimal with no zero fallback; arithmetic on the getter's result throws
     * NullPointerException when the value is absent.
     */
    @Nullable
    private BigDecimal cashActual;
    @Nullable
    private BigDecimal cashAmount;
    @Nullable
    private BigDecimal cashDiscount;
    /**
     * Paired with claimTypeName, and level with levelName, in the same way as the audit fields:
     * code and label are set independently.
     */
    @Nullable
    private Integer claimType;
    @Nullable
    private String claimTypeName;
    /**
     * expressCompany and logisticsCompany are two separate fields; nothing here copies one into
     * the other, so a reader must decide which one to show.
     */
    @Nullable
    private String expressCompany;
    @Nullable
    private Integer level;
    @Nullable
    private String levelName;
    @Nullable
    private String logisticsCompany;
    @Nullable
    private String logisticsNo;
    @Nullable
    private String orderNo;
    /**
     * Two icon URLs are kept separately, one for the dark variant; neither falls back to the other
     * when null.
     */
    @Nullable
    private String prizeDarkIconUrl;
    @Nullable
    private String prizeIconUrl;
    @Nullable
    private String prizeName;
    @Nullable
    private String receiverAddress;
    @Nullable
    private BigDecimal rewardValue;

    /**
     * All setters are final and store the argument as given, including null, with no validation.
     */
    public final void setCashDiscount(@Nullable BigDecimal cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    public final void setClaimType(@Nullable Integer claimType) {
        this.claimType = claimType;
    }

    public final void setClaimTypeName(@Nullable String claimTypeName) {
        this.claimTypeName = claimTypeName;
    }

    public final void setExpressCompany(@Nullable String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public final void setLevel(@Nullable Integer level) {
        this.level = level;
    }

    public final void setLevelName(@Nullable String levelName) {
        this.levelName = levelName;
    }

    public final void setLogisticsCompany(@Nullable String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public final void setLogisticsNo(@Nullable String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public final void setOrderNo(@Nullable String orderNo) {
        this.orderNo = orderNo;
    }

    public final void setPrizeDarkIconUrl(@Nullable String prizeDarkIconUrl) {
        this.prizeDarkIconUrl = prizeDarkIconUrl;
    }

    public final void setPrizeIconUrl(@Nullable String prizeIconUrl) {
        this.prizeIconUrl = prizeIconUrl;
    }

    public final void setPrizeName(@Nullable String prizeName) {
        this.prizeName = prizeName;
    }

    public final void setReceiverAddress(@Nullable String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public final void setRewardValue(@Nullable BigDecimal rewardValue) {
        this.rewardValue = rewardValue;
    }

    @Nullable
    public final String getApplyTime() {
        return this.applyTime;
    }

    @Nullable
    public final String getAuditRemark() {
        return this.auditRemark;
    }

    @Nullable
    public final Integer getAuditStatus() {
        // Returns a boxed Integer; comparing it with == against an int literal unboxes it and
        // throws NullPointerException if it is null.
        return this.auditStatus;
    }

    @Nullable
    public final String getAuditStatusName() {
        return this.auditStatusName;
    }

    @Nullable
    public final BigDecimal getCashActual() {
        return this.cashActual;
    }

    @Nullable
    public final BigDecimal getCashAmount() {
        return this.cashAmount;
    }

    @Nullable
    public final BigDecimal getCashDiscount() {
        return this.cashDiscount;
    }

    @Nullable
    public final Integer getClaimType() {
        return this.claimType;
    }

    @Nullable
    public final String getClaimTypeName() {
        return this.claimTypeName;
    }

    @Nullable
    public final String getExpressCompany() {
        return this.expressCompany;
    }

    @Nullable
    public final Integer getLevel() {
        return this.level;
    }

    @Nullable
    public final String getLevelName() {
        return this.levelName;
    }

    @Nullable
    public final String getLogisticsCompany() {
        return this.logisticsCompany;
    }

    @Nullable
    public final String getLogisticsNo() {
        return this.logisticsNo;
    }

    @Nullable
    public final String getOrderNo() {
        return this.orderNo;
    }

    @Nullable
    public final String getPrizeDarkIconUrl() {
        return this.prizeDarkIconUrl;
    }

    @Nullable
    public final String getPrizeIconUrl() {
        return this.prizeIconUrl;
    }

    @Nullable
    public final String getPrizeName() {
        return this.prizeName;
    }

    @Nullable
    public final String getReceiverAddress() {
        return this.receiverAddress;
    }

    @Nullable
    public final BigDecimal getRewardValue() {
        return this.rewardValue;
    }

    public final void setApplyTime(@Nullable String applyTime) {
        this.applyTime = applyTime;
    }

    public final void setAuditRemark(@Nullable String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public final void setAuditStatus(@Nullable Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public final void setAuditStatusName(@Nullable String auditStatusName) {
        this.auditStatusName = auditStatusName;
    }

    public final void setCashActual(@Nullable BigDecimal cashActual) {
        this.cashActual = cashActual;
    }

    public final void setCashAmount(@Nullable BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }
}
