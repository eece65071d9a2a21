/*
 * Parameterless request to the KYC agreement file path; only getApi is defined.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class KycAgreementFileApi implements IRequestApi {
    @Override
    public String getApi() {
        return "user/my/kyc/agreement/file";
    }
}
