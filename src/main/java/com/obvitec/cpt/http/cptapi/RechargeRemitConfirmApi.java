/*
 * Confirms a wire-transfer deposit. It sends the order's transactionId together with the
 * wirePayPic string to the fixed confirm path, and both go as request fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class RechargeRemitConfirmApi implements IRequestApi {
    private String transactionId;
    private String wirePayPic;

    public RechargeRemitConfirmApi setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public RechargeRemitConfirmApi setWirePayPic(String wirePayPic) {
        this.wirePayPic = wirePayPic;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/deposit/wirePayConfirm";
    }
}
