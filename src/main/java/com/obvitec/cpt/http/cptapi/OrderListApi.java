/*
 * Requests a user's entrusted orders from trade/order/v2/userEntrusts, filtered by account,
 * environment, login, platform and symbol.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class OrderListApi implements IRequestApi {
    private String accountId;
    private String env;
    private String login;
    /**
     * The defaults ask for page 1 with up to 999 entries. sort has no setter, so it always stays
     * 1.
     */
    private int pages=1;
    private int pageSize=999;
    /**
     * platform has no initializer, so it reads 0 unless setPlatform is called.
     */
    private int platform;
    private int sort=1;
    private String symbol;

    // Setter methods
    public OrderListApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public OrderListApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public OrderListApi setLogin(String login) {
        this.login = login;
        return this;
    }

    public OrderListApi setPages(int pages) {
        this.pages = pages;
        return this;
    }

    public OrderListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public OrderListApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public OrderListApi setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    @Override
    public String getApi() {
        return "trade/order/v2/userEntrusts";
    }
}
