/*
 * Mutable holder for one level of a growth plan. Each level combines progress (reached,
 * cumulativeDeposit, cumulativeLots) with reward details (prize, rewardForm, rewardValue, cash
 * fields) and the state of any claim on it (canClaim, claimAuditStatus, claimOrderNo,
 * rejectReason). Every field is @Nullable and every getter returns the raw value with no default,
 * so callers must handle null throughout. No method computes or cross-checks fields; for example,
 * canClaim is stored as given rather than derived from reached. There are no @SerializedName
 * annotations, so name-based mapping relies on the keys matching the field names.
 */
package com.obvitec.cpt.entity;

import java.math.BigDecimal;

import org.jetbrains.annotations.Nullable;

public final class GrowthPlanLevelItemEntity {

    @Nullable
    private String applyTime;
    /**
     * Tri-state Boolean: true, false or null. Using it directly in an if statement unboxes it and
     * throws NullPointerException when it is null.
     */
    @Nullable
    private Boolean canClaim;
    @Nullable
    private BigDecimal cashActual;
    @Nullable
    private BigDecimal cashDiscount;
    @Nullable
    private BigDecimal cashPayoutAmount;
    /**
     * Integer code for the claim's audit state, with display text held separately in
     * claimStatusName.
     */
    @Nullable
    private Integer claimAuditStatus;
    /**
     * Separate from orderNo; the two order numbers are independent fields and neither setter
     * touches the other.
     */
    @Nullable
    private String claimOrderNo;
    @Nullable
    private String claimStatusName;
    @Nullable
    private BigDecimal commissionBoost;
    /**
     * cumulativeDeposit and cumulativeLots are stored as supplied; this class does not compare
     * them with any level threshold.
     */
    @Nullable
    private BigDecimal cumulativeDeposit;
    @Nullable
    private BigDecimal cumulativeLots;
    @Nullable
    private Integer level;
    @Nullable
    private String levelName;
    @Nullable
    private String orderNo;
    @Nullable
    private String prizeDarkIconUrl;
    @Nullable
    private String prizeIconUrl;
    @Nullable
    private String prizeName;
    /**
     * Also tri-state. Its getter is named isReached but returns Boolean, so tools that expect a
     * primitive-boolean is-getter may not treat it as a property accessor.
     */
    @Nullable
    private Boolean reached;
    @Nullable
    private String rejectReason;
    /**
     * Numeric reward form with its label in rewardFormName; rewardValue is a separate BigDecimal
     * whose meaning this class does not tie to the form.
     */
    @Nullable
    private Integer rewardForm;
    @Nullable
    private String rewardFormName;
    @Nullable
    private BigDecimal rewardValue;
    /**
     * Boxed Long, so an absent SKU stays null instead of reading as 0.
     */
    @Nullable
    private Long skuId;
    /**
     * stage and stageName are another code/label pair, alongside level and levelName.
     */
    @Nullable
    private Integer stage;
    @Nullable
    private String stageName;

    public final void setCanClaim(@Nullable Boolean canClaim) {
        this.canClaim = canClaim;
    }

    public final void setCashActual(@Nullable BigDecimal cashActual) {
        this.cashActual = cashActual;
    }

    public final void setCashDiscount(@Nullable BigDecimal cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    public final void setCashPayoutAmount(@Nullable BigDecimal cashPayoutAmount) {
        this.cashPayoutAmount = cashPayoutAmount;
    }

    public final void setClaimAuditStatus(@Nullable Integer claimAuditStatus) {
        this.claimAuditStatus = claimAuditStatus;
    }

    public final void setClaimOrderNo(@Nullable String claimOrderNo) {
        this.claimOrderNo = claimOrderNo;
    }

    public final void setClaimStatusName(@Nullable String claimStatusName) {
        this.claimStatusName = claimStatusName;
    }

    public final void setCommissionBoost(@Nullable BigDecimal commissionBoost) {
        this.commissionBoost = commissionBoost;
    }

    public final void setCumulativeDeposit(@Nullable BigDecimal cumulativeDeposit) {
        this.cumulativeDeposit = cumulativeDeposit;
    }

    public final void setCumulativeLots(@Nullable BigDecimal cumulativeLots) {
        this.cumulativeLots = cumulativeLots;
    }

    public final void setLevel(@Nullable Integer level) {
        this.level = level;
    }

    public final void setLevelName(@Nullable String levelName) {
        this.levelName = levelName;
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

    public final void setReached(@Nullable Boolean reached) {
        this.reached = reached;
    }

    public final void setRejectReason(@Nullable String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public final void setRewardForm(@Nullable Integer rewardForm) {
        this.rewardForm = rewardForm;
    }

    public final void setRewardFormName(@Nullable String rewardFormName) {
        this.rewardFormName = rewardFormName;
    }

    public final void setRewardValue(@Nullable BigDecimal rewardValue) {
        this.rewardValue = rewardValue;
    }

    public final void setSkuId(@Nullable Long skuId) {
        this.skuId = skuId;
    }

    public final void setStage(@Nullable Integer stage) {
        this.stage = stage;
    }

    public final void setStageName(@Nullable String stageName) {
        this.stageName = stageName;
    }

    @Nullable
    public final String getApplyTime() {
        return this.applyTime;
    }

    @Nullable
    public final Boolean getCanClaim() {
        return this.canClaim;
    }

    @Nullable
    public final BigDecimal getCashActual() {
        return this.cashActual;
    }

    @Nullable
    public final BigDecimal getCashDiscount() {
        return this.cashDiscount;
    }

    @Nullable
    public final BigDecimal getCashPayoutAmount() {
        return this.cashPayoutAmount;
    }

    @Nullable
    public final Integer getClaimAuditStatus() {
        return this.claimAuditStatus;
    }

    @Nullable
    public final String getClaimOrderNo() {
        return this.claimOrderNo;
    }

    @Nullable
    public final String getClaimStatusName() {
        return this.claimStatusName;
    }

    @Nullable
    public final BigDecimal getCommissionBoost() {
        return this.commissionBoost;
    }

    @Nullable
    public final BigDecimal getCumulativeDeposit() {
        return this.cumulativeDeposit;
    }

    @Nullable
    public final BigDecimal getCumulativeLots() {
        return this.cumulativeLots;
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

    /**
     * Returns the boxed value as is; use Boolean.TRUE.equals(isReached()) to treat null as false
     * without risking an unboxing exception.
     */
    @Nullable
    public final Boolean isReached() {
        return this.reached;
    }

    @Nullable
    public final String getRejectReason() {
        return this.rejectReason;
    }

    @Nullable
    public final Integer getRewardForm() {
        return this.rewardForm;
    }

    @Nullable
    public final String getRewardFormName() {
        return this.rewardFormName;
    }

    @Nullable
    public final BigDecimal getRewardValue() {
        return this.rewardValue;
    }

    @Nullable
    public final Long getSkuId() {
        return this.skuId;
    }

    @Nullable
    public final Integer getStage() {
        return this.stage;
    }

    @Nullable
    public final String getStageName() {
        return this.stageName;
    }

    /**
     * Set last among the setters but otherwise the same as the others: it stores applyTime
     * unchanged.
     */
    public final void setApplyTime(@Nullable String applyTime) {
        this.applyTime = applyTime;
    }
}
