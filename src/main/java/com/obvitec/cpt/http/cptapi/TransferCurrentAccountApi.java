/*
 * Describes a query for all current finance accounts. Its only parameter is type, which is sent as
 * 0 unless setType is called.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class TransferCurrentAccountApi implements IRequestApi {

    private int type;

    @Override
    public String getApi() {
        return "finance/account/current/all";
    }
    public TransferCurrentAccountApi setType(int type) {
        this.type = type;
        return this;
    }
}
