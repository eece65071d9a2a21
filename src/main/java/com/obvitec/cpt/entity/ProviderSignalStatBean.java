/*
 * Read-only provider statistics. Total and monthly income are BigDecimal values that stay null
 * when absent, and the follower counts are longs that stay 0.
 */
package com.obvitec.cpt.entity;

import java.math.BigDecimal;

/**
 * 信号员统计
 */
public class ProviderSignalStatBean {
    private BigDecimal totalIncome;
    private BigDecimal monthIncome;
    private long newFollowersThisMonth;
    private long activeFollower;

    public long getActiveFollower() {
        return activeFollower;
    }

    public BigDecimal getMonthIncome() {
        return monthIncome;
    }

    public long getNewFollowersThisMonth() {
        return newFollowersThisMonth;
    }

    public BigDecimal getTotalIncome() {
        return totalIncome;
    }
}
