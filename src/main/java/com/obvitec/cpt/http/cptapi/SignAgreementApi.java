/*
 * Request that signs one agreement, chosen by the integer agreementType set through the chained
 * setter, at the simple-signing path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class SignAgreementApi implements IRequestApi {
    private int agreementType;


    public SignAgreementApi setAgreementType(int agreementType) {
        this.agreementType = agreementType;
        return this;
    }

    @Override
    public String getApi() {
        return "user/sign/agreement/simple";
    }
}
