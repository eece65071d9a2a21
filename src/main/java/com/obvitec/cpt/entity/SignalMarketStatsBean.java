/*
 * Holds market-wide totals for signals and their followers as Gson reads them from JSON; every
 * field is a primitive long bound by @SerializedName and read through a getter.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because every count is a primitive long, a key missing from the response reads as 0 rather than
 * null, so an absent figure and a true zero look the same.
 */
public class SignalMarketStatsBean implements Serializable {

    /** 在线中的跟单信号数量 */
    @SerializedName("onlineSignals")
    private long onlineSignals;

    /** 跟随订阅用户总数 */
    @SerializedName("followerUsers")
    private long followerUsers;

    /** 跟随订阅总数 */
    @SerializedName("followerSubs")
    private long followerSubs;

    /** 活跃订阅用户数 */
    @SerializedName("followerActiveUsers")
    private long followerActiveUsers;

    /** 活跃订阅总数 */
    @SerializedName("followerActiveSubs")
    private long followerActiveSubs;

    /** 本月新增信号数量 */
    @SerializedName("newThisMonth")
    private long newThisMonth;

    public long getOnlineSignals() {
        return onlineSignals;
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

    public long getNewThisMonth() {
        return newThisMonth;
    }
}
