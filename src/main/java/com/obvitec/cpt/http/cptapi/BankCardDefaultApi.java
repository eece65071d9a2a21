/*
 * Sends an id and a defaulted flag to the bank default endpoint, both set through chained setters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class BankCardDefaultApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/my/payments/bank/default";
    }

    /**
     * defaulted is primitive, so it reads false unless it is set to true.
     */
    private boolean defaulted;
    private String  id;

    public BankCardDefaultApi setDefaulted(boolean defaulted) {
        this.defaulted = defaulted;
        return this;
    }

    public BankCardDefaultApi setId(String id) {
        this.id = id;
        return this;
    }
}
