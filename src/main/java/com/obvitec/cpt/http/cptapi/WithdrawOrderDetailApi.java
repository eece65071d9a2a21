/*
 * Requests the details of one withdrawal from finance/withdraw/detail, keyed by an id that a
 * chained setter stores and that stays null until set.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class WithdrawOrderDetailApi implements IRequestApi {
    private String id;

    @Override
    public String getApi() {
        return "finance/withdraw/detail";
    }

    public WithdrawOrderDetailApi setId(String id) {
        this.id = id;
        return this;
    }
}
