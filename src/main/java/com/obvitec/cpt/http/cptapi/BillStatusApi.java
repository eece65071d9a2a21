/*
 * Requests the transaction status options, sending one int type set through a chained setter; an
 * unset type is 0.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class BillStatusApi implements IRequestApi {
    @Override
    public String getApi() {
        return "finance/transaction/statusOption";
    }

    private int type;

    public BillStatusApi setType(int type) {
        this.type = type;
        return this;
    }
}
