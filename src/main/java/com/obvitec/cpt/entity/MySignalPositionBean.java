/*
 * Describes one signal position decoded from JSON, sharing most fields with MySignalDealBean but
 * holding floatingProfit and currentVolume instead of profit, close price and close time. Unlike
 * MySignalDealBean it has no net-profit helper, so floatingProfit is returned as stored and any
 * swap or commission adjustment is left to callers.
 */
package com.obvitec.cpt.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MySignalPositionBean implements Serializable {
    private BigDecimal commission;
    /**
     * copiedFollowers, totalFollowers and rootPosition are boxed and may be null when the JSON
     * omits them, so unboxing them directly can throw NullPointerException.
     */
    private Integer copiedFollowers;
    /**
     * currentVolume and volume are separate fields; nothing here relates them.
     */
    private BigDecimal currentVolume;
    private int direction;
    private List<FailedReasonBean> failedReasons;
    private BigDecimal floatingProfit;
    private String holdingDuration;
    private BigDecimal openPrice;
    private String openTime;
    private long position;
    private Long rootPosition;
    private BigDecimal stopLoss;
    private BigDecimal swap;
    private String symbol;
    private BigDecimal takeProfit;
    private Integer totalFollowers;
    private BigDecimal volume;

    public BigDecimal getCommission() {
        return this.commission;
    }

    public Integer getCopiedFollowers() {
        return this.copiedFollowers;
    }

    public BigDecimal getCurrentVolume() {
        return this.currentVolume;
    }

    public int getDirection() {
        return this.direction;
    }

    public List<FailedReasonBean> getFailedReasons() {
        return this.failedReasons;
    }

    public BigDecimal getFloatingProfit() {
        return this.floatingProfit;
    }

    public String getHoldingDuration() {
        return this.holdingDuration;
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
