/*
 * Holds one row of a signal list as decoded by Gson, mixing integer status codes, BigDecimal
 * amounts and rates, text fields and a boolean flag, all read-only through getters. The class
 * keeps no logic and no invariants of its own; whatever the server sends is returned as is.
 */
package com.obvitec.cpt.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class MySignalListBean implements Serializable {
    /**
     * Integer code fields such as these default to 0 when the key is missing, which cannot be told
     * apart from a real 0 sent by the server.
     */
    private int applyAuditStatus;
    private int chargeMode;
    private int followerLimit;
    private long login;
    private String mainSymbols;
    /**
     * BigDecimal fields keep the exact decimal value from JSON and are null when absent, so
     * arithmetic on them needs a null check first.
     */
    private BigDecimal minFollowFund;
    private BigDecimal monthIncome;
    private BigDecimal monthlyFee;
    private int offboardAuditStatus;
    private int pauseBy;
    private BigDecimal pendingIncome;
    private int platform;
    private BigDecimal profitShareRate;
    private long signalId;
    private String signalName;
    private int status;
    /**
     * statusView is a separate string alongside status; nothing here keeps the two consistent.
     */
    private String statusView;
    private String strategyDesc;
    private int subPeriodDays;
    private int subscriberCount;
    private BigDecimal totalIncome;
    private BigDecimal totalReturnRate;
    private String tradeServer;
    private boolean underOffboardAudit;

    public int getApplyAuditStatus() {
        return this.applyAuditStatus;
    }

    public int getChargeMode() {
        return this.chargeMode;
    }

    public int getFollowerLimit() {
        return this.followerLimit;
    }

    public long getLogin() {
        return this.login;
    }

    public String getMainSymbols() {
        return this.mainSymbols;
    }

    public BigDecimal getMinFollowFund() {
        return this.minFollowFund;
    }

    public BigDecimal getMonthIncome() {
        return this.monthIncome;
    }

    public BigDecimal getMonthlyFee() {
        return this.monthlyFee;
    }

    public int getOffboardAuditStatus() {
        return this.offboardAuditStatus;
    }

    public int getPauseBy() {
        return this.pauseBy;
    }

    public BigDecimal getPendingIncome() {
        return this.pendingIncome;
    }

    public int getPlatform() {
        return this.platform;
    }

    public BigDecimal getProfitShareRate() {
        return this.profitShareRate;
    }

    public long getSignalId() {
        return this.signalId;
    }

    public String getSignalName() {
        return this.signalName;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStatusView() {
        return this.statusView;
    }

    public String getStrategyDesc() {
        return this.strategyDesc;
    }

    public int getSubPeriodDays() {
        return this.subPeriodDays;
    }

    public int getSubscriberCount() {
        return this.subscriberCount;
    }

    public BigDecimal getTotalIncome() {
        return this.totalIncome;
    }

    public BigDecimal getTotalReturnRate() {
        return this.totalReturnRate;
    }

    public String getTradeServer() {
        return this.tradeServer;
    }

    /**
     * Uses the is prefix for the boolean getter; a missing key leaves underOffboardAudit false.
     */
    public boolean isUnderOffboardAudit() {
        return this.underOffboardAudit;
    }
}
