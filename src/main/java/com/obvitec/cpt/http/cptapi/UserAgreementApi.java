/*
 * Submits a signed agreement: the caller chains the contract id, a time value and the signed
 * content, which are sent to the agreement path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class UserAgreementApi implements IRequestApi {

    private String contractId;
    /**
     * Boxed Long, so it stays null until setCurrentTime is called.
     */
    private Long currentTime;
    private String signContent;

    public UserAgreementApi setContractId(String contractId) {
        this.contractId = contractId;
        return this;
    }

    public UserAgreementApi setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
        return this;
    }

    public UserAgreementApi setSignContent(String signContent) {
        this.signContent = signContent;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/agreement";
    }
}
