/*
 * Requests entrusted orders for one numeric account id from trade/order/v3/userEntrusts,
 * optionally narrowed by symbol and sort order.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class OrderV3UserEntrustsApi implements IRequestApi {

    /**
     * A long, so it reads 0 until setAccountId is called; sort is a String here.
     */
    private long accountId;
    private String symbol;

    private String sort;

    public OrderV3UserEntrustsApi setAccountId(long accountId) {
        this.accountId = accountId;
        return this;
    }

    public OrderV3UserEntrustsApi setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public OrderV3UserEntrustsApi setSort(String sort) {
        this.sort = sort;
        return this;
    }

    @Override
    public String getApi() {
        return "trade/order/v3/userEntrusts";
    }
}
