/*
 * Holds one row of the signal market list as Gson reads it from JSON, a lighter counterpart to the
 * detail record, with each field pinned to its key by @SerializedName. Here runningDays and the
 * four follower counts arrive as strings. getSubscriberCount therefore turns the active user count
 * into an int through parseIntOrZero, which catches parse failures and falls back to 0.
 * canSubscribe applies the same acceptNew and full rule as the detail record.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class SignalMarketListBean implements Serializable {

    @SerializedName("signalId")
    private long signalId;

    @SerializedName("signalName")
    private String signalName;

    @SerializedName("providerUserId")
    private long providerUserId;

    @SerializedName("providerName")
    private String providerName;

    @SerializedName("platform")
    private int platform;

    @SerializedName("mainSymbols")
    private String mainSymbols;

    @SerializedName("firstOnlineAt")
    private String firstOnlineAt;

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

    /**
     * runningDays and the follower counts below are Strings, not numbers, so they stay null when
     * absent and must be parsed before any arithmetic.
     */
    @SerializedName("runningDays")
    private String runningDays;

    @SerializedName("chargeMode")
    private int chargeMode;

    @SerializedName("monthlyFee")
    private BigDecimal monthlyFee;

    @SerializedName("profitShareRate")
    private BigDecimal profitShareRate;

    @SerializedName("minFollowFund")
    private BigDecimal minFollowFund;

    /**
     * Integer, so an absent limit reads null instead of 0.
     */
    @SerializedName("followerLimit")
    private Integer followerLimit;

    @SerializedName("followerUsers")
    private String followerUsers;

    @SerializedName("followerSubs")
    private String followerSubs;

    @SerializedName("followerActiveUsers")
    private String followerActiveUsers;

    @SerializedName("followerActiveSubs")
    private String followerActiveSubs;

    /**
     * Both flags default to false when absent, which makes canSubscribe return false.
     */
    @SerializedName("acceptNew")
    private boolean acceptNew;

    @SerializedName("full")
    private boolean full;

    @SerializedName("subscribed")
    private boolean subscribed;

    @SerializedName("subPeriodDays")
    private int subPeriodDays;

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

    public int getPlatform() {
        return platform;
    }

    public String getMainSymbols() {
        return mainSymbols;
    }

    public String getFirstOnlineAt() {
        return firstOnlineAt;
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

    public String getRunningDays() {
        return runningDays;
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

    public String getFollowerUsers() {
        return followerUsers;
    }

    public String getFollowerSubs() {
        return followerSubs;
    }

    public String getFollowerActiveUsers() {
        return followerActiveUsers;
    }

    public String getFollowerActiveSubs() {
        return followerActiveSubs;
    }

    public boolean isAcceptNew() {
        return acceptNew;
    }

    public boolean isFull() {
        return full;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public int getSubPeriodDays() {
        return subPeriodDays;
    }

    /** 是否可订阅：acceptNew 为 true 且 full 为 false */
    public boolean canSubscribe() {
        // For example, acceptNew=true with full=false gives true; every other combination of the
        // two flags gives false.
        return acceptNew && !full;
    }

    /** 活跃跟随用户数，无法解析时为 0 */
    public int getSubscriberCount() {
        // Delegates to parseIntOrZero, so a value of " 15 " yields 15, and null, blank or
        // non-numeric text yields 0.
        return parseIntOrZero(followerActiveUsers);
    }

    /**
     * Being public and static, it can parse any of the string counts, not just the one used by
     * getSubscriberCount.
     */
    public static int parseIntOrZero(String v) {
        // Null, empty and whitespace-only input return 0 before any parsing is tried.
        if (v == null || v.trim().isEmpty()) return 0;
        try {
            // Trimming lets padded values such as " 42 " parse to 42; a leading sign is accepted,
            // so "-3" gives -3.
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            // Decimals such as "1.5", separators such as "1,200" and values outside the int range
            // such as "3000000000" all throw NumberFormatException and become 0, so 0 also stands
            // for unreadable input.
            return 0;
        }
    }
}
