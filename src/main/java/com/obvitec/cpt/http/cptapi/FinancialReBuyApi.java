/*
 * Asks the server to reinvest an existing order, identified by the id given to setOrderId, through
 * the reBuy product path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 我的理财-续投 */
public final class FinancialReBuyApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/financial/product/reBuy";
    }

    private String orderId;

    public FinancialReBuyApi setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }
}
