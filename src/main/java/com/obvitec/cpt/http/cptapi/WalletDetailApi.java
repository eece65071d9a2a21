/*
 * Asks for one wallet's details by putting its id into the path instead of the parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 查询钱包
 */
public final class WalletDetailApi implements IRequestApi {

    public WalletDetailApi() {
    }
    @HttpIgnore
    private String          id;

    public WalletDetailApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        // Call setId first; an unset id is joined in as the text null.
        return "user/my/payments/wallet/" + id + "/info";
    }
}
