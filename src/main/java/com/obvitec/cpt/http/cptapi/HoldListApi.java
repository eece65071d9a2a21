/*
 * Query for a user's open positions, filtered by account, login, symbol, environment and platform
 * and sent to the v2 positions path. Setters are fluent and do no checks.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class HoldListApi implements IRequestApi {
    /**
     * By default this asks for page 1 with up to 999 rows, a single large page, unless setPages or
     * setPageSize change it.
     */
    private int pages = 1;
    private int pageSize = 999;
    /**
     * Has no explicit default, so sort stays 0 when setSort is not called.
     */
    private int sort;
    private String login;
    private String symbol;
    private String env;
    private int platform;
    private String accountId;


    public HoldListApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public HoldListApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public HoldListApi setLogin(String login) {
        this.login = login;
        return this;
    }

    public HoldListApi setPages(int pages) {
        this.pages = pages;
        return this;
    }

    public HoldListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public HoldListApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public HoldListApi setSort(int sort) {
        this.sort = sort;
        return this;
    }

    @Override
    public String getApi() {
        return "trade/order/userPositions/v2";
    }

    public HoldListApi setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

}
