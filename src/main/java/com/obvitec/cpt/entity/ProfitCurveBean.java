/*
 * Holds a profit-curve response: a list of Point samples and one Stats block of summary figures,
 * each mapped by Gson from the key in its annotation. Both nested classes are Serializable, so the
 * whole bean, list included, can pass through Java serialization. There are only getters, and any
 * missing key leaves its field null.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 收益曲线数据实体类
 */
public class ProfitCurveBean implements Serializable {

    @SerializedName("points")
    private List<Point> points;
    @SerializedName("stats")
    private Stats stats;

    public List<Point> getPoints() {
        return points;
    }

    public Stats getStats() {
        return stats;
    }

    /**
     * One sample of the curve. date stays the raw string from the JSON, and nothing here sorts the
     * points, so they keep the order they arrived in.
     */
    public static class Point implements Serializable {

        @SerializedName("cumulativeReturnRate")
        private BigDecimal cumulativeReturnRate;
        @SerializedName("date")
        private String date;
        @SerializedName("equity")
        private BigDecimal equity;

        public BigDecimal getCumulativeReturnRate() {
            return cumulativeReturnRate;
        }

        public String getDate() {
            return date;
        }

        public BigDecimal getEquity() {
            return equity;
        }
    }

    public static class Stats implements Serializable {

        @SerializedName("avgHoldDuration")
        private String avgHoldDuration;
        @SerializedName("avgHoldHours")
        private BigDecimal avgHoldHours;
        @SerializedName("intervalReturnRate")
        private BigDecimal intervalReturnRate;
        /**
         * Both streak fields are boxed Integer rather than int, so a missing value stays null and
         * can be told apart from a streak of 0. Unboxing them needs a null check.
         */
        @SerializedName("maxLossStreak")
        private Integer maxLossStreak;
        @SerializedName("maxWinStreak")
        private Integer maxWinStreak;

        public String getAvgHoldDuration() {
            return avgHoldDuration;
        }

        public BigDecimal getAvgHoldHours() {
            return avgHoldHours;
        }

        public BigDecimal getIntervalReturnRate() {
            return intervalReturnRate;
        }

        public Integer getMaxLossStreak() {
            return maxLossStreak;
        }

        public Integer getMaxWinStreak() {
            return maxWinStreak;
        }
    }
}
