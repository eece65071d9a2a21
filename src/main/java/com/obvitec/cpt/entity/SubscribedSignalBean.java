/*
 * Holds one subscribed signal for a follower account as Gson reads it from JSON. It links the
 * account, follower, provider and signal ids with the trading login, server, status values and
 * subscribe time, all bound to fixed keys and read through getters.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscribedSignalBean implements Serializable {

    /** 跟单账户 id */
    @SerializedName("accountId")
    private long accountId;

    /** 跟随者用户 id */
    @SerializedName("followerUserId")
    private long followerUserId;

    /** 信号提供者用户 id */
    @SerializedName("providerUserId")
    private long providerUserId;

    @SerializedName("signalId")
    private long signalId;

    @SerializedName("signalName")
    private String signalName;

    /**
     * Kept apart from signalPlatform below; the two come from separate keys, so picking the wrong
     * getter silently returns the other value.
     */
    @SerializedName("platform")
    private int platform;

    /** 信号本身所属平台 */
    @SerializedName("signalPlatform")
    private int signalPlatform;

    /**
     * login is a primitive long and the status values are ints, so any of them missing from the
     * JSON reads as 0.
     */
    @SerializedName("login")
    private long login;

    @SerializedName("tradeServer")
    private String tradeServer;

    @SerializedName("status")
    private int status;

    @SerializedName("activationStatus")
    private int activationStatus;

    @SerializedName("subscribeTime")
    private String subscribeTime;

    public long getAccountId() {
        return accountId;
    }

    public long getFollowerUserId() {
        return followerUserId;
    }

    public long getProviderUserId() {
        return providerUserId;
    }

    public long getSignalId() {
        return signalId;
    }

    public String getSignalName() {
        return signalName;
    }

    public int getPlatform() {
        return platform;
    }

    public int getSignalPlatform() {
        return signalPlatform;
    }

    public long getLogin() {
        return login;
    }

    public String getTradeServer() {
        return tradeServer;
    }

    public int getStatus() {
        return status;
    }

    public int getActivationStatus() {
        return activationStatus;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }
}
