/*
 * Holds the full detail of one signal as Gson builds it from JSON. Each field is tied to a fixed
 * key by @SerializedName and read back through getters. With no setters, the values come from
 * deserialization rather than from callers. Two methods derive answers from the stored data: one
 * combines the acceptNew and full flags, and one narrows the active follower user count to int.
 * Primitive fields read 0 or false when their key is absent, while the boxed and BigDecimal fields
 * stay null, so callers check those before unboxing or doing arithmetic.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable lets a populated instance go through Java serialization; every field here is
 * already a Serializable type, so none needs to be transient.
 */
public class SignalDetailBean implements Serializable {

    @SerializedName("signalId")
    private long signalId;

    @SerializedName("signalName")
    private String signalName;

    @SerializedName("providerUserId")
    private long providerUserId;

    @SerializedName("providerName")
    private String providerName;

    /**
     * Boxed Boolean, so a missing key gives null rather than false; unboxing it straight into a
     * boolean throws NullPointerException in that case.
     */
    @SerializedName("providerCertified")
    private Boolean providerCertified;

    @SerializedName("platform")
    private int platform;

    @SerializedName("mainSymbols")
    private String mainSymbols;

    @SerializedName("firstOnlineAt")
    private String firstOnlineAt;

    @SerializedName("strategyDesc")
    private String strategyDesc;

    @SerializedName("tradeStyle")
    private String tradeStyle;

    @SerializedName("maxDrawdown")
    private BigDecimal maxDrawdown;

    @SerializedName("totalReturnRate")
    private BigDecimal totalReturnRate;

    @SerializedName("return30d")
    private BigDecimal return30d;

    @SerializedName("winRate")
    private BigDecimal winRate;

    @SerializedName("winLossRatio")
    private BigDecimal winLossRatio;

    @SerializedName("totalTrades")
    private int totalTrades;

    /**
     * runningDays, managedSignals and totalFollowers are boxed Long and stay null when absent,
     * unlike the primitive follower counts below, which default to 0.
     */
    @SerializedName("runningDays")
    private Long runningDays;

    @SerializedName("managedSignals")
    private Long managedSignals;

    @SerializedName("totalFollowers")
    private Long totalFollowers;

    @SerializedName("chargeMode")
    private int chargeMode;

    @SerializedName("monthlyFee")
    private BigDecimal monthlyFee;

    @SerializedName("profitShareRate")
    private BigDecimal profitShareRate;

    @SerializedName("minFollowFund")
    private BigDecimal minFollowFund;

    /**
     * Integer, so an absent limit is null and can be told apart from a limit of 0.
     */
    @SerializedName("followerLimit")
    private Integer followerLimit;

    @SerializedName("followerUsers")
    private long followerUsers;

    @SerializedName("followerSubs")
    private long followerSubs;

    /**
     * This count feeds getSubscriberCount, which narrows it to int.
     */
    @SerializedName("followerActiveUsers")
    private long followerActiveUsers;

    @SerializedName("followerActiveSubs")
    private long followerActiveSubs;

    @SerializedName("status")
    private int status;

    @SerializedName("full")
    private boolean full;

    @SerializedName("acceptNew")
    private boolean acceptNew;

    @SerializedName("subscribed")
    private boolean subscribed;

    @SerializedName("subPeriodDays")
    private int subPeriodDays;

    @SerializedName("settleCycle")
    private int settleCycle;

    public long getSignalId() {
        return signalId;
    }

    public String getSignalName() {
        return signalName;
    }

    public long getProviderUserId() {
        return providerUserId;
    }

    public String getProviderName() {
        return providerName;
    }

    public Boolean getProviderCertified() {
        return providerCertified;
    }

    public int getPlatform() {
        return platform;
    }

    public String getMainSymbols() {
        return mainSymbols;
    }

    public String getFirstOnlineAt() {
        return firstOnlineAt;
    }

    public String getStrategyDesc() {
        return strategyDesc;
    }

    public String getTradeStyle() {
        return tradeStyle;
    }

    public BigDecimal getMaxDrawdown() {
        return maxDrawdown;
    }

    public BigDecimal getTotalReturnRate() {
        return totalReturnRate;
    }

    public BigDecimal getReturn30d() {
        return return30d;
    }

    public BigDecimal getWinRate() {
        return winRate;
    }

    public BigDecimal getWinLossRatio() {
        return winLossRatio;
    }

    public int getTotalTrades() {
        return totalTrades;
    }

    public Long getRunningDays() {
        return runningDays;
    }

    public Long getManagedSignals() {
        return managedSignals;
    }

    public Long getTotalFollowers() {
        return totalFollowers;
    }

    public int getChargeMode() {
        return chargeMode;
    }

    public BigDecimal getMonthlyFee() {
        return monthlyFee;
    }

    public BigDecimal getProfitShareRate() {
        return profitShareRate;
    }

    public BigDecimal getMinFollowFund() {
        return minFollowFund;
    }

    public Integer getFollowerLimit() {
        return followerLimit;
    }

    public long getFollowerUsers() {
        return followerUsers;
    }

    public long getFollowerSubs() {
        return followerSubs;
    }

    public long getFollowerActiveUsers() {
        return followerActiveUsers;
    }

    public long getFollowerActiveSubs() {
        return followerActiveSubs;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFull() {
        return full;
    }

    public boolean isAcceptNew() {
        return acceptNew;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public int getSubPeriodDays() {
        return subPeriodDays;
    }

    public int getSettleCycle() {
        return settleCycle;
    }

    /** 是否可发起订阅（接收新订阅且未满） */
    public boolean canSubscribe() {
        // For example, acceptNew=true with full=true gives false, and acceptNew=false gives false
        // whatever full is. Both flags default to false when missing from the JSON, so a record
        // without them reads as not subscribable.
        return acceptNew && !full;
    }

    /** 活跃跟随用户数 */
    public int getSubscriberCount() {
        // The cast keeps the low 32 bits of the long, so counts up to 2147483647 come back
        // unchanged and a larger count would not; an absent key yields 0.
        return (int) followerActiveUsers;
    }
}
