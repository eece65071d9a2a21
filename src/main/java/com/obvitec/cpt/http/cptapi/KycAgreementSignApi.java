/*
 * Carries the content and personal details for signing a KYC agreement on the v1 path. The setters
 * chain and store values without checks.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class KycAgreementSignApi implements IRequestApi {


    /**
     * 签约内容
     */
    private String signContent;

    private int userType;

    /**
     * These start as empty strings rather than null, unlike signContent, which stays null, and
     * userType, which stays 0 until set.
     */
    private String cellZd = "";
    private String firstName = "";
    private String lastName = "";
    private String phone = "";
    private String username = "";

    public KycAgreementSignApi setCellZd(String cellZd) {
        this.cellZd = cellZd;
        return this;
    }

    public KycAgreementSignApi setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public KycAgreementSignApi setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public KycAgreementSignApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * There is no length or content check here; the caller supplies the final text to be signed.
     */
    public KycAgreementSignApi setSignContent(String signContent) {
        this.signContent = signContent;
        return this;
    }

    public KycAgreementSignApi setUserType(int userType) {
        this.userType = userType;
        return this;
    }

    public KycAgreementSignApi setUsername(String username) {
        this.username = username;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/kyc/agreement/sign";
    }
}
