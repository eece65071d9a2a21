/*
 * Read-only record of one trial-balance grant, filled from JSON through Gson @SerializedName keys.
 * Only amount is a nullable object; its getter turns null into BigDecimal.ZERO. The long and int
 * fields read as 0 when their keys are missing.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * 体验金记录实体
 */
public class FinancialTrialBalanceRecordEntity {

    @SerializedName("accountId")
    private long accountId;

    @SerializedName("activityId")
    private long activityId;

    @SerializedName("addTime")
    private String addTime;

    @SerializedName("amount")
    private BigDecimal amount;

    @SerializedName("deductTime")
    private String deductTime;

    @SerializedName("expireDay")
    private int expireDay;

    @SerializedName("id")
    private long id;

    @SerializedName("recordStatus")
    private int recordStatus;

    @SerializedName("remainDays")
    private int remainDays;

    @SerializedName("userId")
    private long userId;

    public long getAccountId() {
        return accountId;
    }

    public long getActivityId() {
        return activityId;
    }

    public String getAddTime() {
        return addTime;
    }

    /**
     * Defaults to zero so callers can add up or compare amounts without a null check.
     */
    public BigDecimal getAmount() {
        return amount == null ? BigDecimal.ZERO : amount;
    }

    public String getDeductTime() {
        return deductTime;
    }

    public int getExpireDay() {
        return expireDay;
    }

    public long getId() {
        return id;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public long getUserId() {
        return userId;
    }
}
