/*
 * Holds the full settings of one subscription as Gson reads them from JSON. These cover ids and
 * login, subscription and signal status, charge mode, copy sizing and direction, price difference
 * and loss limits, and billing period dates. Every field is bound to a fixed key by
 * @SerializedName and exposed through a getter, with no setters and no derived values. Period and
 * time fields stay unparsed strings, so any date logic happens in the caller.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class SubscriptionDetailBean implements Serializable {

    @SerializedName("id")
    private long id;

    @SerializedName("accountId")
    private long accountId;

    @SerializedName("signalId")
    private long signalId;

    @SerializedName("signalName")
    private String signalName;

    @SerializedName("followerUserId")
    private long followerUserId;

    @SerializedName("platform")
    private int platform;

    @SerializedName("login")
    private long login;

    @SerializedName("tradeServer")
    private String tradeServer;

    /**
     * status, activationStatus and signalStatus are three separate ints; nothing here relates one
     * to another, so each must be read on its own.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("activationStatus")
    private int activationStatus;

    /** 信号当前业务状态 */
    @SerializedName("signalStatus")
    private int signalStatus;

    /** 信号计费模式 1固定月费 2利润分成 */
    @SerializedName("chargeMode")
    private int chargeMode;

    /** 复制方向 */
    @SerializedName("copyDirection")
    private int copyDirection;

    /** 头寸换算模式 */
    @SerializedName("copyMode")
    private int copyMode;

    /**
     * copyMultiple, copyLot and followFund are all kept whatever copyMode holds; nothing here
     * selects among them, and each is null when absent.
     */
    @SerializedName("copyMultiple")
    private BigDecimal copyMultiple;

    @SerializedName("copyLot")
    private BigDecimal copyLot;

    @SerializedName("followFund")
    private BigDecimal followFund;

    /**
     * reverseCopy is an int rather than a boolean, so it is passed through exactly as received,
     * and 0 is also what a missing key gives.
     */
    @SerializedName("reverseCopy")
    private int reverseCopy;

    @SerializedName("priceDiffMode")
    private int priceDiffMode;

    @SerializedName("priceDiffPips")
    private BigDecimal priceDiffPips;

    /** 品种过滤 */
    @SerializedName("symbolFilter")
    private String symbolFilter;

    @SerializedName("maxLoss")
    private BigDecimal maxLoss;

    @SerializedName("maxSingleLoss")
    private BigDecimal maxSingleLoss;

    /**
     * Integer, so an absent position limit reads null and is distinct from 0, just as maxLoss and
     * maxSingleLoss above are null when absent.
     */
    @SerializedName("maxPositions")
    private Integer maxPositions;

    @SerializedName("periodStart")
    private String periodStart;

    @SerializedName("periodEnd")
    private String periodEnd;

    /**
     * nextRenewTime is a raw string and is null when the key is absent.
     */
    @SerializedName("nextRenewTime")
    private String nextRenewTime;

    @SerializedName("subscribeTime")
    private String subscribeTime;

    public long getId() {
        return id;
    }

    public long getAccountId() {
        return accountId;
    }

    public long getSignalId() {
        return signalId;
    }

    public String getSignalName() {
        return signalName;
    }

    public long getFollowerUserId() {
        return followerUserId;
    }

    public int getPlatform() {
        return platform;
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

    public int getSignalStatus() {
        return signalStatus;
    }

    public int getChargeMode() {
        return chargeMode;
    }

    public int getCopyDirection() {
        return copyDirection;
    }

    public int getCopyMode() {
        return copyMode;
    }

    public BigDecimal getCopyMultiple() {
        return copyMultiple;
    }

    public BigDecimal getCopyLot() {
        return copyLot;
    }

    public BigDecimal getFollowFund() {
        return followFund;
    }

    public int getReverseCopy() {
        return reverseCopy;
    }

    public int getPriceDiffMode() {
        return priceDiffMode;
    }

    public BigDecimal getPriceDiffPips() {
        return priceDiffPips;
    }

    public String getSymbolFilter() {
        return symbolFilter;
    }

    public BigDecimal getMaxLoss() {
        return maxLoss;
    }

    public BigDecimal getMaxSingleLoss() {
        return maxSingleLoss;
    }

    public Integer getMaxPositions() {
        return maxPositions;
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public String getPeriodEnd() {
        return periodEnd;
    }

    public String getNextRenewTime() {
        return nextRenewTime;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }
}
