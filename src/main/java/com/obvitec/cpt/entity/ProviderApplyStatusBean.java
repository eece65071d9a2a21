/*
 * Read-only status of a provider application: flags for whether applying is allowed and KYC has
 * passed, the next allowed apply time as an unparsed string, a status code and a rejection count.
 */
package com.obvitec.cpt.entity;

/**
 * 服务商申请状态
 */
public class ProviderApplyStatusBean {
    private boolean canApply;
    private boolean kycPassed;
    private String nextAllowApplyTime;
    private int providerStatus;
    private int rejectTimes;

    public String getNextAllowApplyTime() {
        return nextAllowApplyTime;
    }

    public int getProviderStatus() {
        return providerStatus;
    }

    public int getRejectTimes() {
        return rejectTimes;
    }

    public boolean isCanApply() {
        return canApply;
    }

    public boolean isKycPassed() {
        return kycPassed;
    }
}
