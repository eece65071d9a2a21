/*
 * Describes one signal deal decoded from JSON, with prices, times, follower counts and failed-copy
 * reasons exposed through getters only. getNetProfit derives one figure from profit, swap and
 * commission; every other getter returns its field unchanged. With no SerializedName annotations,
 * JSON keys follow the Gson naming policy, which by default is the field name.
 */
package com.obvitec.cpt.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MySignalDealBean implements Serializable {
    private BigDecimal closePrice;
    private String closeTime;
    private BigDecimal commission;
    /**
     * Follower counts and rootPosition are boxed, so they read as null when absent, unlike
     * position and direction, which default to 0.
     */
    private Integer copiedFollowers;
    private int direction;
    private List<FailedReasonBean> failedReasons;
    private String holdingDuration;
    private BigDecimal openPrice;
    private String openTime;
    private long position;
    private BigDecimal profit;
    private Long rootPosition;
    private BigDecimal stopLoss;
    private BigDecimal swap;
    private String symbol;
    private BigDecimal takeProfit;
    private Integer totalFollowers;
    private BigDecimal volume;

    public BigDecimal getClosePrice() {
        return this.closePrice;
    }

    public String getCloseTime() {
        return this.closeTime;
    }

    public BigDecimal getCommission() {
        return this.commission;
    }

    public Integer getCopiedFollowers() {
        return this.copiedFollowers;
    }

    public int getDirection() {
        return this.direction;
    }

    public List<FailedReasonBean> getFailedReasons() {
        return this.failedReasons;
    }

    public String getHoldingDuration() {
        return this.holdingDuration;
    }

    /**
     * Returns null only when profit, swap and commission are all null; otherwise any missing part
     * counts as zero and the rest are summed as stored. Example: profit 10.50, swap -1.20,
     * commission -0.30 gives 9.00; commission -0.30 alone gives -0.30. A negative swap or
     * commission therefore lowers the result, and a positive one raises it.
     */
    public BigDecimal getNetProfit() {
        if (this.profit == null && this.swap == null && this.commission == null) {
            return null;
        }
        BigDecimal netProfit = this.profit;
        if (netProfit == null) {
            netProfit = BigDecimal.ZERO;
        }
        BigDecimal swap = this.swap;
        if (swap != null) {
            netProfit = netProfit.add(swap);
        }
        BigDecimal commission = this.commission;
        if (commission != null) {
            return netProfit.add(commission);
        }
        return netProfit;
    }

    public BigDecimal getOpenPrice() {
        return this.openPrice;
    }

    public String getOpenTime() {
        return this.openTime;
    }

    public long getPosition() {
        return this.position;
    }

    public BigDecimal getProfit() {
        return this.profit;
    }

    public Long getRootPosition() {
        return this.rootPosition;
    }

    public BigDecimal getStopLoss() {
        return this.stopLoss;
    }

    public BigDecimal getSwap() {
        return this.swap;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public BigDecimal getTakeProfit() {
        return this.takeProfit;
    }

    public Integer getTotalFollowers() {
        return this.totalFollowers;
    }

    public BigDecimal getVolume() {
        return this.volume;
    }
}
