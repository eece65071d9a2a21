/*
 * Submits identity-document details, namely the document number, type and name parts, to the v2
 * kycDocuments path. The setters chain without validation.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class KycDocumentsApi implements IRequestApi {
    private String documentsId;     //证件号码
    /**
     * This is a boxed Integer, so it stays null until set, although setDocumentsType takes a
     * primitive int and autoboxes it.
     */
    private Integer documentsType;  //证件类型
    private String firstName;       //名
    private String lastName;        //姓
    /**
     * userName is stored separately from firstName and lastName; no code here builds it from them.
     */
    private String userName;        //全名

    public KycDocumentsApi setDocumentsId(String documentsId) {
        this.documentsId = documentsId;
        return this;
    }

    public KycDocumentsApi setDocumentsType(int documentsType) {
        this.documentsType = documentsType;
        return this;
    }

    public KycDocumentsApi setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public KycDocumentsApi setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public KycDocumentsApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    @Override
    public String getApi() {
        return "user/v2/users/custom/data/kycDocuments";
    }
}
