/*
 * Holds the query for a paged list of a user's past trades, filtered by account, symbol, platform,
 * environment and open or close time ranges. Each setter stores one value and returns the same
 * object, so a caller can build the request in one chain, and getApi supplies the fixed path.
 * Nothing is validated here, so any value set is what the request carries.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class HistoryOrderListApi implements IRequestApi {

    /**
     * Paging starts at page 1 with 20 rows per page unless setCurrent or setSize change it.
     */
    private int current = 1;
    private int size = 20;
    private int sort;
    private String login;
    private String symbol;
    private String env;
    /**
     * Close-time and open-time bounds are passed as strings. No format or ordering check is done here.
     */
    private String maxCloseTime;
    private String minCloseTime;
    private String maxOpenTime;
    private String minOpenTime;
    private int platform;
    private String accountId;
    /**
     * Defaults to 1. The other ints default to 0 and the strings to null when their setters are
     * not called.
     */
    private int accountEnv = 1;

    public HistoryOrderListApi setAccountEnv(int accountEnv) {
        this.accountEnv = accountEnv;
        return this;
    }

    public HistoryOrderListApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public HistoryOrderListApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public HistoryOrderListApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public HistoryOrderListApi setLogin(String login) {
        this.login = login;
        return this;
    }

    public HistoryOrderListApi setMaxCloseTime(String maxCloseTime) {
        this.maxCloseTime = maxCloseTime;
        return this;
    }

    public HistoryOrderListApi setMinCloseTime(String minCloseTime) {
        this.minCloseTime = minCloseTime;
        return this;
    }

    public HistoryOrderListApi setMaxOpenTime(String maxOpenTime) {
        this.maxOpenTime = maxOpenTime;
        return this;
    }

    public HistoryOrderListApi setMinOpenTime(String minOpenTime) {
        this.minOpenTime = minOpenTime;
        return this;
    }

    @Override
    public String getApi() {
        return "trade/order/userTrades";
    }

    public HistoryOrderListApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public HistoryOrderListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public HistoryOrderListApi setSort(int sort) {
        this.sort = sort;
        return this;
    }

    public HistoryOrderListApi setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

}
