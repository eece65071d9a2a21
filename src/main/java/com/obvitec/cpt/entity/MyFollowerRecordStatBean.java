/*
 * Receives follower copy statistics from JSON through Gson: a delay figure, a success rate, and
 * today's failed and total counts. It has only getters, so Gson fills the fields reflectively and
 * nothing in the class changes them afterwards.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class MyFollowerRecordStatBean implements Serializable {
    @SerializedName("avgDelayMs")
    private long avgDelayMs;
    @SerializedName("copySuccessRate")
    private BigDecimal copySuccessRate;
    @SerializedName("todayCopyFailed")
    private long todayCopyFailed;
    @SerializedName("todayCopyTotal")
    private long todayCopyTotal;

    public long getAvgDelayMs() {
        return avgDelayMs;
    }

    public BigDecimal getCopySuccessRate() {
        return copySuccessRate;
    }

    public long getTodayCopyFailed() {
        return todayCopyFailed;
    }

    public long getTodayCopyTotal() {
        return todayCopyTotal;
    }
}
