/*
 * Holds win and loss statistics as Gson reads them from JSON. Counts are primitive longs, and the
 * rate, sums, averages and ratio are BigDecimal, each bound to a fixed key.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The figures are stored as received: nothing here derives winRate, the averages or winLossRatio
 * from the counts and sums. Each getter returns exactly what was parsed, with the BigDecimal ones
 * null when absent.
 */
public class SignalWinLossStatsBean implements Serializable {

    @SerializedName("total")
    private long total;

    @SerializedName("winCnt")
    private long winCnt;

    @SerializedName("lossCnt")
    private long lossCnt;

    @SerializedName("winRate")
    private BigDecimal winRate;

    @SerializedName("sumWin")
    private BigDecimal sumWin;

    @SerializedName("sumLoss")
    private BigDecimal sumLoss;

    @SerializedName("avgWin")
    private BigDecimal avgWin;

    @SerializedName("avgLoss")
    private BigDecimal avgLoss;

    @SerializedName("winLossRatio")
    private BigDecimal winLossRatio;

    public long getTotal() {
        return total;
    }

    public long getWinCnt() {
        return winCnt;
    }

    public long getLossCnt() {
        return lossCnt;
    }

    public BigDecimal getWinRate() {
        return winRate;
    }

    public BigDecimal getSumWin() {
        return sumWin;
    }

    public BigDecimal getSumLoss() {
        return sumLoss;
    }

    public BigDecimal getAvgWin() {
        return avgWin;
    }

    public BigDecimal getAvgLoss() {
        return avgLoss;
    }

    public BigDecimal getWinLossRatio() {
        return winLossRatio;
    }
}
