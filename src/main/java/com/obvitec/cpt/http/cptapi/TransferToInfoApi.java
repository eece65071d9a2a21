/*
 * Requests receiving-account information for a transfer by user name and target account id, and
 * reads back a single base-currency value.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class TransferToInfoApi implements IRequestApi {

    /**
     * Both fields are sent as request parameters and stay null until their setters are called.
     */
    private String userName;
    private String toAccountId;


    public TransferToInfoApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public TransferToInfoApi setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
        return this;
    }

    /**
     * Relative path resolved against EasyHttp's configured host.
     */
    @Override
    public String getApi() {
        return "finance/transfer/transferToInfo";
    }

    public final static class Bean {

        private String baseCurrency;


        public String getBaseCurrency() {
            return baseCurrency;
        }

        public void setBaseCurrency(String baseCurrency) {
            this.baseCurrency = baseCurrency;
        }
    }
}
