/*
 * Removes a symbol from an account's favourites. The account id and symbol, set by chained
 * setters, are both sent as parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final  class DelFavApi implements IRequestApi {
    private String accountId ;
    private String symbol ;

    @Override
    public String getApi() {
        return "trade/my/collection/symbol/remove/v2";
    }

    public DelFavApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public DelFavApi setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }
}
