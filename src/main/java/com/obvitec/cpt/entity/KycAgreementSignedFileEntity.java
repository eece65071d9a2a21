/*
 * Read-only record of one signed agreement file, with getters and no setters; it repeats the
 * preview entity's id, type, language, file URL and template time and adds agreementUrl and
 * signedTime.
 */
package com.obvitec.cpt.entity;

public class KycAgreementSignedFileEntity {
    private Long agreementInfoId;
    private Integer agreementType;
    private String agreementUrl;
    private String fileUrl;
    private String lang;
    /**
     * signedTime is an unparsed string, so any date handling belongs to the caller.
     */
    private String signedTime;
    private String templateModifyTime;

    public Long getAgreementInfoId() {
        return this.agreementInfoId;
    }

    public Integer getAgreementType() {
        return this.agreementType;
    }

    public String getAgreementUrl() {
        return this.agreementUrl;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public String getLang() {
        return this.lang;
    }

    public String getSignedTime() {
        return this.signedTime;
    }

    public String getTemplateModifyTime() {
        return this.templateModifyTime;
    }
}
