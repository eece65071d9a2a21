/*
 * Sends accountEnv to the V3 canOpenBusinessType endpoint. accountEnv starts at 1 unless the
 * chained setter changes it.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class CanOpenBusinessTypeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "finance/account/user/canOpenBusinessTypeV3";
    }

    private int accountEnv = 1;


    public CanOpenBusinessTypeApi setAccountEnv(int accountEnv) {
        this.accountEnv = accountEnv;
        return this;
    }

}
