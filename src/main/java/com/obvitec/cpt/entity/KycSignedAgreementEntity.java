/*
 * Holds a snapshot of a signed agreement built by copying six values from a signed-file entity. It
 * has no setters, and within the class only fromSignedFile assigns its fields.
 */
package com.obvitec.cpt.entity;

public class KycSignedAgreementEntity {

    private Long agreementInfoId;
    private Integer agreementType;
    private String agreementUrl;
    private String lang;
    private String signedTime;
    private String templateModifyTime;

    /**
     * Copies each value one to one without conversion, so nulls in the source stay null here.
     */
    public static KycSignedAgreementEntity fromSignedFile(KycAgreementSignedFileEntity data) {
        KycSignedAgreementEntity entity = new KycSignedAgreementEntity();
        // A null source yields an instance with every field null, rather than null itself.
        if (data == null) {
            return entity;
        }
        entity.lang = data.getLang();
        entity.signedTime = data.getSignedTime();
        entity.agreementUrl = data.getAgreementUrl();
        entity.agreementType = data.getAgreementType();
        entity.agreementInfoId = data.getAgreementInfoId();
        entity.templateModifyTime = data.getTemplateModifyTime();
        return entity;
    }

    public Long getAgreementInfoId() {
        return agreementInfoId;
    }

    public Integer getAgreementType() {
        return agreementType;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getLang() {
        return lang;
    }

    public String getSignedTime() {
        return signedTime;
    }

    public String getTemplateModifyTime() {
        return templateModifyTime;
    }
}
