/*
 * Requests a KYC agreement preview from the v2 path, sending only a birthday string whose format
 * is not checked here.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class KycAgreementPreviewApi implements IRequestApi {


    private String birthday;


    public KycAgreementPreviewApi setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    @Override
    public String getApi() {
        return "user/v2/my/kyc/agreement/preview";
    }
}
