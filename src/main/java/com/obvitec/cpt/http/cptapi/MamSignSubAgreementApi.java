/*
 * Request for finance/mam/sign/sub/agreement that sends a sign content, a timestamp and a sub id.
 * There are no constructor arguments, so every field starts null until its chained setter is
 * called.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class MamSignSubAgreementApi implements IRequestApi {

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

    /**
     * currentTime is a boxed Long, so an unset time stays null rather than 0.
     */
    public MamSignSubAgreementApi setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
        return this;
    }

    public MamSignSubAgreementApi setSignContent(String signContent) {
        this.signContent = signContent;
        return this;
    }

    public MamSignSubAgreementApi setSubId(Long subId) {
        this.subId = subId;
        return this;
    }


    @Override
    public String getApi() {
        return "finance/mam/sign/sub/agreement";
    }
}
