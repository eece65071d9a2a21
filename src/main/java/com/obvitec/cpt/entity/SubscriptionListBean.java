/*
 * Holds one row of a user's subscription list as Gson reads it from JSON. Copy sizing, fees,
 * billing period, win and payment totals, and cancellation details are bound to fixed keys.
 * Besides plain getters, it derives a few answers from stored values: activation from
 * activationStatus, the billing type from chargeMode, and a percentage from profitShareRate. Other
 * figures, such as remainingDays and the sums, are returned as received.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class SubscriptionListBean implements Serializable {

    /** 订阅 id */
    @SerializedName("id")
    private long id;

    @SerializedName("signalId")
    private long signalId;

    @SerializedName("signalName")
    private String signalName;

    /** 订阅状态 */
    @SerializedName("status")
    private int status;

    /** 激活状态，1 为已激活 */
    @SerializedName("activationStatus")
    private int activationStatus;

    /** 信号当前业务状态 */
    @SerializedName("signalStatus")
    private int signalStatus;

    /** 计费模式 1固定月费 2利润分成 */
    @SerializedName("chargeMode")
    private int chargeMode;

    /** 头寸换算模式 */
    @SerializedName("copyMode")
    private int copyMode;

    @SerializedName("copyLot")
    private BigDecimal copyLot;

    @SerializedName("copyMultiple")
    private BigDecimal copyMultiple;

    @SerializedName("followFund")
    private BigDecimal followFund;

    @SerializedName("monthlyFee")
    private BigDecimal monthlyFee;

    /**
     * Long, so an absent count reads null; unboxing it into a long without a check throws
     * NullPointerException.
     */
    @SerializedName("remainingDays")
    private Long remainingDays;

    @SerializedName("periodStart")
    private String periodStart;

    @SerializedName("periodEnd")
    private String periodEnd;

    /** 分润比例（小数，×100 为百分数） */
    @SerializedName("profitShareRate")
    private BigDecimal profitShareRate;

    /**
     * monthWinCnt and openCnt are primitive longs that read 0 when absent, while sumWin,
     * sumPaidComm and totalPaid are BigDecimal and read null.
     */
    @SerializedName("monthWinCnt")
    private long monthWinCnt;

    @SerializedName("sumWin")
    private BigDecimal sumWin;

    @SerializedName("sumPaidComm")
    private BigDecimal sumPaidComm;

    @SerializedName("totalPaid")
    private BigDecimal totalPaid;

    /** 取消原因 */
    @SerializedName("cancelReason")
    private String cancelReason;

    /** 取消时间 */
    @SerializedName("cancelTime")
    private String cancelTime;

    @SerializedName("nextRenewTime")
    private String nextRenewTime;

    @SerializedName("openCnt")
    private long openCnt;

    @SerializedName("subscribeTime")
    private String subscribeTime;

    public long getId() {
        return id;
    }

    public long getSignalId() {
        return signalId;
    }

    public String getSignalName() {
        return signalName;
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

    public boolean isActivated() {
        // Only the value 1 counts as activated; 0 (which a missing key also gives) and any other
        // value return false.
        return activationStatus == 1;
    }

    public int getChargeMode() {
        return chargeMode;
    }

    public boolean isMonthlyFee() {
        // chargeMode 1 gives true here and false from isProfitShare, and 2 gives the reverse. Any
        // other value, including 0 from a missing key, makes both return false.
        return chargeMode == 1;
    }

    public boolean isProfitShare() {
        return chargeMode == 2;
    }

    public int getCopyMode() {
        return copyMode;
    }

    public BigDecimal getCopyLot() {
        return copyLot;
    }

    public BigDecimal getCopyMultiple() {
        return copyMultiple;
    }

    public BigDecimal getFollowFund() {
        return followFund;
    }

    public BigDecimal getMonthlyFee() {
        return monthlyFee;
    }

    public Long getRemainingDays() {
        return remainingDays;
    }

    public String getPeriodStart() {
        return periodStart;
    }

    public String getPeriodEnd() {
        return periodEnd;
    }

    public BigDecimal getProfitShareRate() {
        return profitShareRate;
    }

    /** 分润比例的百分数（原始值 ×100） */
    public BigDecimal getProfitShareRatePercent() {
        // A null rate returns null instead of throwing, so callers must handle null here as well.
        if (profitShareRate == null) return null;
        // BigDecimal multiply adds the scales, so 0.25 becomes 25.00 and 0.1 becomes 10.0; set or
        // strip the scale before display if trailing zeros matter.
        return profitShareRate.multiply(new BigDecimal(100));
    }

    public long getMonthWinCnt() {
        return monthWinCnt;
    }

    public BigDecimal getSumWin() {
        return sumWin;
    }

    public BigDecimal getSumPaidComm() {
        return sumPaidComm;
    }

    public BigDecimal getTotalPaid() {
        return totalPaid;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getNextRenewTime() {
        return nextRenewTime;
    }

    public long getOpenCnt() {
        return openCnt;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }
}
