/*
 * Holds one follower's subscription to a signal (copy settings, copied order count, status and
 * payment total), exposed through getters only.
 */
package com.obvitec.cpt.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Unlike the annotated beans, no field names its JSON key, so the key each field binds to follows
 * its Java name and renaming a field changes it.
 */
public class SignalFollowerBean implements Serializable {

    private String followerUid;

    private String followerName;

    private String subscribeTime;

    /**
     * copyMode, status and activationStatus are primitive ints and read 0 when their key is
     * missing, so 0 cannot be told apart from an absent value.
     */
    private int copyMode;

    private BigDecimal copyMultiple;

    private BigDecimal copyLot;

    private BigDecimal followRatio;

    private BigDecimal followFund;

    private long copyOrderCount;

    private int status;

    /**
     * statusText is held next to the numeric status; nothing here derives one from the other.
     */
    private String statusText;

    private int activationStatus;

    private String periodEnd;

    private BigDecimal paidTotal;

    public String getFollowerUid() {
        return followerUid;
    }

    public String getFollowerName() {
        return followerName;
    }

    public String getSubscribeTime() {
        return subscribeTime;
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

    public BigDecimal getFollowRatio() {
        return followRatio;
    }

    public BigDecimal getFollowFund() {
        return followFund;
    }

    public long getCopyOrderCount() {
        return copyOrderCount;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getActivationStatus() {
        return activationStatus;
    }

    public String getPeriodEnd() {
        return periodEnd;
    }

    public BigDecimal getPaidTotal() {
        return paidTotal;
    }
}
