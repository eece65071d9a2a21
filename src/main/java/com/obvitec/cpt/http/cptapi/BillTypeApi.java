/*
 * Requests the transaction type options, with one int type parameter set through a chained setter;
 * an unset type reads 0.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class BillTypeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "finance/transaction/typeOption";
    }

    private int type;

    public BillTypeApi setType(int type) {
        this.type = type;
        return this;
    }
}
