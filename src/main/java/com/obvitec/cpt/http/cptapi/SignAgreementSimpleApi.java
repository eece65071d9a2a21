/*
 * Sends an agreement signing to the simple-signing path. agreementType is a primitive int, so the
 * value 0 goes out if setAgreementType is never called.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class SignAgreementSimpleApi implements IRequestApi {

    private int agreementType;

    public SignAgreementSimpleApi setAgreementType(int agreementType) {
        this.agreementType = agreementType;
        return this;
    }


    @Override
    public String getApi() {
        return "user/sign/agreement/simple";
    }
}
