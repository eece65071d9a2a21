/*
 * Searches symbols on a fixed public path by keyword or symbol, and also carries two account ids
 * as fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class SearchSymbolApi implements IRequestApi {
    /**
     * accountId and stockAccountId are kept apart, so setting one leaves the other null.
     */
    private String accountId;
    private String keyword;
    private String stockAccountId;
    private String symbol;

    public SearchSymbolApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public SearchSymbolApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchSymbolApi setStockAccountId(String stockAccountId) {
        this.stockAccountId = stockAccountId;
        return this;
    }

    public SearchSymbolApi setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    @Override
    public String getApi() {
        return "trade/marketing/public/symbol/search";
    }
}
