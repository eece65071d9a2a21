/*
 * Request for signing KYC agreements through the v2 path. It carries the signed content, a
 * birthday, name parts, a phone number split into cellZd and cell, and the list of agreement
 * templates. Every field defaults to null, and each setter stores its argument and returns this.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.entity.KycAgreementPreviewEntity;

import java.util.List;

public final class KycAgreementSignV2Api implements IRequestApi {

    /**
     * 签约内容
     */
    private String signContent;


    private String birthday;

    private String firstName;
    private String lastName;
    /**
     * fullName is set independently of the first, middle and last names; nothing here combines or
     * compares them.
     */
    private String fullName;
    private String middleName;
    private String cellZd;
    private String cell;

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show up here.
     * A null list leaves the field unset.
     */
    private List<KycAgreementPreviewEntity> templates;


    public KycAgreementSignV2Api setTemplates(List<KycAgreementPreviewEntity> templates) {
        this.templates = templates;
        return this;
    }

    public KycAgreementSignV2Api setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }


    public KycAgreementSignV2Api setCell(String cell) {
        this.cell = cell;
        return this;
    }

    public KycAgreementSignV2Api setCellZd(String cellZd) {
        this.cellZd = cellZd;
        return this;
    }

    public KycAgreementSignV2Api setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public KycAgreementSignV2Api setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public KycAgreementSignV2Api setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public KycAgreementSignV2Api setMiddleName(String middleName) {
        this.middleName = middleName;
        return this;
    }

    @Override
    public String getApi() {
        return "user/v2/my/kyc/agreement/sign";
    }

    public KycAgreementSignV2Api setSignContent(String signContent) {
        this.signContent = signContent;
        return this;
    }
}
