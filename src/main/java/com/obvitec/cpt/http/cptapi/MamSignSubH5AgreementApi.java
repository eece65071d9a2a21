/*
 * Takes the same three fields as MamSignSubAgreementApi, but for the
 * finance/public/mam/sign/sub/h5/agreement path under the public prefix. The chained setters fill
 * the fields before the request is sent.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class MamSignSubH5AgreementApi implements IRequestApi {

    /**
     * currentTime
     */
    private Long currentTime;

    /**
     * 签名内容
     */
    private String signContent;

    /**
     * 跟单人login
     */
    private Long subId;

    public MamSignSubH5AgreementApi setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
        return this;
    }

    public MamSignSubH5AgreementApi setSignContent(String signContent) {
        this.signContent = signContent;
        return this;
    }

    public MamSignSubH5AgreementApi setSubId(Long subId) {
        this.subId = subId;
        return this;
    }


    @Override
    public String getApi() {
        // Only this path sets the request apart from MamSignSubAgreementApi.
        return "finance/public/mam/sign/sub/h5/agreement";
    }
}
