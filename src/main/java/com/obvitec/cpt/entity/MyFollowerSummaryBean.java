/*
 * Carries a read-only summary of follower counts and win amounts decoded by Gson. Each field's
 * JSON key is fixed by its SerializedName, so Java fields can be renamed without breaking parsing.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class MyFollowerSummaryBean implements Serializable {
    @SerializedName("activeCnt")
    private long activeCnt;
    /**
     * Amounts use BigDecimal and stay null when the JSON omits them, whereas the long counts fall
     * back to 0, so callers must null-check the amounts before formatting or adding them.
     */
    @SerializedName("monthWin")
    private BigDecimal monthWin;
    @SerializedName("monthWinCnt")
    private long monthWinCnt;
    @SerializedName("monthlyFeeCnt")
    private long monthlyFeeCnt;
    @SerializedName("openCnt")
    private long openCnt;
    @SerializedName("profitShareCnt")
    private long profitShareCnt;
    @SerializedName("signalCnt")
    private long signalCnt;
    @SerializedName("sumWin")
    private BigDecimal sumWin;
    @SerializedName("todayWin")
    private BigDecimal todayWin;
    @SerializedName("todayWinCnt")
    private long todayWinCnt;
    @SerializedName("winCnt")
    private long winCnt;

    /**
     * No setters exist; values come only from deserialization or Java serialization.
     */
    public long getActiveCnt() {
        return activeCnt;
    }

    public BigDecimal getMonthWin() {
        return monthWin;
    }

    public long getMonthWinCnt() {
        return monthWinCnt;
    }

    public long getMonthlyFeeCnt() {
        return monthlyFeeCnt;
    }

    public long getOpenCnt() {
        return openCnt;
    }

    public long getProfitShareCnt() {
        return profitShareCnt;
    }

    public long getSignalCnt() {
        return signalCnt;
    }

    public BigDecimal getSumWin() {
        return sumWin;
    }

    public BigDecimal getTodayWin() {
        return todayWin;
    }

    public long getTodayWinCnt() {
        return todayWinCnt;
    }

    public long getWinCnt() {
        return winCnt;
    }
}
