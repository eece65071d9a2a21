/*
 * Describes one daily boost entry: the owning account and user, the boost percent and USD amount,
 * its currency, its status, and its creation and settlement times. Several coded values sit beside
 * a ready-made text, such as accountType with accountTypeDesc and status with statusDesc. The
 * class keeps no link between the two values of each pair. All fields are nullable, and every
 * accessor is a plain read or write.
 */
package com.obvitec.cpt.entity;

import java.math.BigDecimal;

import org.jetbrains.annotations.Nullable;

/**
 * Declared final with final accessors, so it cannot be subclassed to add behavior. The setters
 * perform no validation.
 */
public final class AgentCommissionBoostDailyRecord {

    /**
     * Ids are boxed Long, so an absent value stays null rather than 0. Comparing two of them with
     * == tests identity, while equals compares the numbers.
     */
    @Nullable
    private Long accountId;
    @Nullable
    private Integer accountType;
    @Nullable
    private String accountTypeDesc;
    @Nullable
    private String boostAmountDesc;
    /**
     * The numeric percent and its text form boostPercentDesc are stored separately. Changing one
     * leaves the other as it was.
     */
    @Nullable
    private BigDecimal boostPercent;
    @Nullable
    private String boostPercentDesc;
    /**
     * Held as BigDecimal so the amount keeps its exact decimal digits. equals also compares scale,
     * so 2.5 and 2.50 differ under equals but compareTo returns 0 for them.
     */
    @Nullable
    private BigDecimal boostUsdAmount;
    @Nullable
    private String businessTypeDesc;
    /**
     * Times are plain strings kept in whatever format they arrive in. No parsing happens here, so
     * sorting by them sorts as text.
     */
    @Nullable
    private String createTime;
    @Nullable
    private String currency;
    @Nullable
    private Long id;
    @Nullable
    private String settleTypeDesc;
    @Nullable
    private String settlementTime;
    /**
     * A null status throws a NullPointerException when unboxed to int. Callers must null-check it
     * before using it in a switch or in arithmetic.
     */
    @Nullable
    private Integer status;
    @Nullable
    private String statusDesc;
    @Nullable
    private Long userId;
    @Nullable
    private String userName;

    @Nullable
    public final Long getAccountId() {
        return this.accountId;
    }

    public final void setAccountId(@Nullable Long accountId) {
        this.accountId = accountId;
    }

    @Nullable
    public final Integer getAccountType() {
        return this.accountType;
    }

    public final void setAccountType(@Nullable Integer accountType) {
        this.accountType = accountType;
    }

    @Nullable
    public final String getAccountTypeDesc() {
        return this.accountTypeDesc;
    }

    public final void setAccountTypeDesc(@Nullable String accountTypeDesc) {
        this.accountTypeDesc = accountTypeDesc;
    }

    @Nullable
    public final String getBoostAmountDesc() {
        return this.boostAmountDesc;
    }

    public final void setBoostAmountDesc(@Nullable String boostAmountDesc) {
        this.boostAmountDesc = boostAmountDesc;
    }

    @Nullable
    public final BigDecimal getBoostPercent() {
        return this.boostPercent;
    }

    public final void setBoostPercent(@Nullable BigDecimal boostPercent) {
        this.boostPercent = boostPercent;
    }

    @Nullable
    public final String getBoostPercentDesc() {
        return this.boostPercentDesc;
    }

    public final void setBoostPercentDesc(@Nullable String boostPercentDesc) {
        this.boostPercentDesc = boostPercentDesc;
    }

    @Nullable
    public final BigDecimal getBoostUsdAmount() {
        return this.boostUsdAmount;
    }

    public final void setBoostUsdAmount(@Nullable BigDecimal boostUsdAmount) {
        this.boostUsdAmount = boostUsdAmount;
    }

    @Nullable
    public final String getBusinessTypeDesc() {
        return this.businessTypeDesc;
    }

    public final void setBusinessTypeDesc(@Nullable String businessTypeDesc) {
        this.businessTypeDesc = businessTypeDesc;
    }

    @Nullable
    public final String getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }

    @Nullable
    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    @Nullable
    public final Long getId() {
        return this.id;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    @Nullable
    public final String getSettleTypeDesc() {
        return this.settleTypeDesc;
    }

    public final void setSettleTypeDesc(@Nullable String settleTypeDesc) {
        this.settleTypeDesc = settleTypeDesc;
    }

    @Nullable
    public final String getSettlementTime() {
        return this.settlementTime;
    }

    public final void setSettlementTime(@Nullable String settlementTime) {
        this.settlementTime = settlementTime;
    }

    @Nullable
    public final Integer getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    @Nullable
    public final String getStatusDesc() {
        return this.statusDesc;
    }

    public final void setStatusDesc(@Nullable String statusDesc) {
        this.statusDesc = statusDesc;
    }

    @Nullable
    public final Long getUserId() {
        return this.userId;
    }

    public final void setUserId(@Nullable Long userId) {
        this.userId = userId;
    }

    @Nullable
    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(@Nullable String userName) {
        this.userName = userName;
    }
}
