/*
 * Cancels a deposit order identified by transactionId, which is the only field sent to the fixed
 * cancel path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class RechargeCancelApi implements IRequestApi {
    private String transactionId;

    public RechargeCancelApi setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/deposit/cancel";
    }
}
