/*
 * Holds three subscription counts that Gson reads from the JSON keys shown and exposes through
 * getters only. Each count is a primitive long, so a key missing from the JSON leaves its count at
 * 0.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionListCountBean implements Serializable {

    @SerializedName("followingCnt")
    private long followingCnt;

    @SerializedName("historyCnt")
    private long historyCnt;

    @SerializedName("pausedCnt")
    private long pausedCnt;

    public long getFollowingCnt(){
        return followingCnt;
    }

    public long getHistoryCnt(){
        return historyCnt;
    }

    public long getPausedCnt(){
        return pausedCnt;
    }
}
