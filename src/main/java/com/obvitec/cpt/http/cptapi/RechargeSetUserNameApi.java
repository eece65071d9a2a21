/*
 * Submits the user's name and identity-document details. The setters chain the values, and the
 * client sends all five fields to user/my/fill/username.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class RechargeSetUserNameApi implements IRequestApi {
    private String documentsId;
    /**
     * documentsType is a primitive int, so when it is never set it holds 0 rather than being
     * absent.
     */
    private int documentsType;
    private String firstName;
    private String lastName;
    /**
     * userName is a separate field from firstName and lastName, and nothing here joins or checks
     * them against each other.
     */
    private String userName;

    public RechargeSetUserNameApi setDocumentsId(String documentsId) {
        this.documentsId = documentsId;
        return this;
    }

    public RechargeSetUserNameApi setDocumentsType(int documentsType) {
        this.documentsType = documentsType;
        return this;
    }

    public RechargeSetUserNameApi setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public RechargeSetUserNameApi setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public RechargeSetUserNameApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/fill/username";
    }
}
