/*
 * Builds a request to the v5 bank-payment endpoint from two JSON objects and a verification code,
 * each set by a chained setter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import org.json.JSONObject;

public final class BankCardAddV2Api implements IRequestApi {

    @Override
    public String getApi() {
        return "user/v5/my/payments/bank";
    }

    /**
     * bankConfig and fiatPaymentBank keep the caller's JSONObject references, so later changes the
     * caller makes to those objects also change these fields.
     */
    private JSONObject bankConfig;
    private JSONObject fiatPaymentBank;
    private String     verifyCode;

    public BankCardAddV2Api setBankConfig(JSONObject bankConfig) {
        this.bankConfig = bankConfig;
        return this;
    }

    public BankCardAddV2Api setFiatPaymentBank(JSONObject fiatPaymentBank) {
        this.fiatPaymentBank = fiatPaymentBank;
        return this;
    }

    public BankCardAddV2Api setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
