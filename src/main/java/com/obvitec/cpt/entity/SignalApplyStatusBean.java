/*
 * Has getters only. The three boxed fields start as null and must be checked before unboxing,
 * while providerStatus and canApply start at 0 and false.
 */
package com.obvitec.cpt.entity;

/**
 * 功    能：申请跟单后状态信息
 */

public class SignalApplyStatusBean {
    private Integer applyAuditStatus;
    private Long signalId;
    private Integer signalStatus;
    private boolean canApply;
    private int providerStatus;

    public Integer getApplyAuditStatus() {
        return applyAuditStatus;
    }

    public int getProviderStatus() {
        return providerStatus;
    }

    public Long getSignalId() {
        return signalId;
    }

    public Integer getSignalStatus() {
        return signalStatus;
    }

    public boolean isCanApply() {
        return canApply;
    }
}
