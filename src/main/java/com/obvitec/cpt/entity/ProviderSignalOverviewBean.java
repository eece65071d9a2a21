/*
 * Read-only counters of a provider's signals (total, online, auditing) and followers (total, new
 * this month). Each is a long that stays 0 when not supplied.
 */
package com.obvitec.cpt.entity;

/**
 * 信号统计概览
 */
public class ProviderSignalOverviewBean {
    private long totalSignals;
    private long onlineSignals;
    private long auditingSignals;
    private long totalFollowers;
    private long newFollowersThisMonth;

    public long getAuditingSignals() {
        return auditingSignals;
    }

    public long getNewFollowersThisMonth() {
        return newFollowersThisMonth;
    }

    public long getOnlineSignals() {
        return onlineSignals;
    }

    public long getTotalFollowers() {
        return totalFollowers;
    }

    public long getTotalSignals() {
        return totalSignals;
    }
}
