/*
 * Describes one agreement available for preview: its id, type code, language, name, file URL,
 * template key and template modification time, all with getters and setters and left null until
 * set.
 */
package com.obvitec.cpt.entity;

public class KycAgreementPreviewEntity {
    /**
     * Comparing one of these int constants with getAgreementType() unboxes the Integer and throws
     * NullPointerException when the type was never set, so a null check or Integer equality must
     * come first.
     */
    public static final int TYPE_AGENT = 5;
    public static final int TYPE_AGE_RISK = 10;
    public static final int TYPE_PERSONAL = 2;
    private Long agreementInfoId;
    private Integer agreementType;
    private String fileUrl;
    private String lang;
    private String name;
    private String templateFileKey;
    /**
     * templateModifyTime is kept as a raw string and never parsed here, so comparing two values
     * compares text, not instants.
     */
    private String templateModifyTime;

    public Long getAgreementInfoId() {
        return this.agreementInfoId;
    }

    public Integer getAgreementType() {
        return this.agreementType;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public String getLang() {
        return this.lang;
    }

    public String getName() {
        return this.name;
    }

    public String getTemplateFileKey() {
        return this.templateFileKey;
    }

    public String getTemplateModifyTime() {
        return this.templateModifyTime;
    }

    public void setAgreementInfoId(Long agreementInfoId) {
        this.agreementInfoId = agreementInfoId;
    }

    public void setAgreementType(Integer agreementType) {
        this.agreementType = agreementType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTemplateFileKey(String templateFileKey) {
        this.templateFileKey = templateFileKey;
    }

    public void setTemplateModifyTime(String templateModifyTime) {
        this.templateModifyTime = templateModifyTime;
    }
}
