/*
 * Requests symbol option data for an account and symbol, narrowed by app category and sub
 * category.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class SymbolOptionApi implements IRequestApi {

    /**
     * accountId is a primitive long and is 0 if not set, whereas the two category fields are boxed
     * and stay null.
     */
    private long accountId;
    private Integer appCategory;
    private Integer subAppCategory;
    private String symbol;

    public SymbolOptionApi setAccountId(long accountId) {
        this.accountId = accountId;
        return this;
    }

    public SymbolOptionApi setAppCategory(Integer appCategory) {
        this.appCategory = appCategory;
        return this;
    }

    public SymbolOptionApi setSubAppCategory(Integer subAppCategory) {
        this.subAppCategory = subAppCategory;
        return this;
    }

    public SymbolOptionApi setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    @Override
    public String getApi() {
        return "trade/marketing/public/option/symbol";
    }
}
