/*
 * Cancels a withdrawal by sending its transactionId, set through a chained setter, to a fixed
 * path. The id is not checked here.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 取消提现
 */
public final class WithdrawCancelApi implements IRequestApi {

    public WithdrawCancelApi() {
    }
    private String  transactionId;

    public WithdrawCancelApi setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/withdraw/cancel";
    }
}
