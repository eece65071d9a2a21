/*
 * Read-only signing result holding a sign id, time zone string, expiry value and signed file list,
 * with getters and no setters.
 */
package com.obvitec.cpt.entity;

import java.util.List;

public class KycAgreementSignResultEntity {
    private List<KycAgreementSignedFileEntity> agreements;
    /**
     * Boxed Long, so a null expiry throws when unboxed.
     */
    private Long expiresAt;
    private String signId;
    private String timeZone;

    public List<KycAgreementSignedFileEntity> getAgreements() {
        return this.agreements;
    }

    public Long getExpiresAt() {
        return this.expiresAt;
    }

    public String getSignId() {
        return this.signId;
    }

    public String getTimeZone() {
        return this.timeZone;
    }
}
