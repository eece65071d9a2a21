/*
 * Carries one income flow record with money values as BigDecimal, status codes as ints and times
 * as unparsed strings. It has getters only, so no code in the class assigns the fields; they keep
 * their defaults unless set reflectively.
 */
package com.obvitec.cpt.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Without a declared serialVersionUID the JVM derives one from the class structure, so adding,
 * removing or retyping a field makes earlier serialized instances unreadable.
 */
public class IncomeFlowItemBean implements Serializable {
    private BigDecimal amount;
    /**
     * An unset int stays 0, so an unset chargeStatus or settleStatus looks the same as a real 0,
     * while unset BigDecimal fields such as amount stay null.
     */
    private int chargeStatus;
    private String chargeTime;
    private String closeTime;
    private String followerLogin;
    private String followerName;
    private String followerPlatform;
    private String followerTicket;
    private String followerUserId;
    private String leaderTicket;
    private BigDecimal netProfit;
    private String orderNo;
    private String periodEnd;
    private String periodStart;
    private int settleStatus;
    private BigDecimal shareRate;
    private String symbol;

    public BigDecimal getAmount() {
        return this.amount;
    }

    public int getChargeStatus() {
        return this.chargeStatus;
    }

    public String getChargeTime() {
        return this.chargeTime;
    }

    public String getCloseTime() {
        return this.closeTime;
    }

    public String getFollowerLogin() {
        return this.followerLogin;
    }

    public String getFollowerName() {
        return this.followerName;
    }

    public String getFollowerPlatform() {
        return this.followerPlatform;
    }

    public String getFollowerTicket() {
        return this.followerTicket;
    }

    public String getFollowerUserId() {
        return this.followerUserId;
    }

    public String getLeaderTicket() {
        return this.leaderTicket;
    }

    public BigDecimal getNetProfit() {
        return this.netProfit;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getPeriodEnd() {
        return this.periodEnd;
    }

    public String getPeriodStart() {
        return this.periodStart;
    }

    public int getSettleStatus() {
        return this.settleStatus;
    }

    public BigDecimal getShareRate() {
        return this.shareRate;
    }

    public String getSymbol() {
        return this.symbol;
    }
}
