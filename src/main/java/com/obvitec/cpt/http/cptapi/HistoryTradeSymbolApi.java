/*
 * Request for the symbols a user has traded, scoped by login, environment, platform and account
 * id. Setters return this for chaining, and platform stays 0 and the strings stay null unless set.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class HistoryTradeSymbolApi implements IRequestApi {

    private String login;
    private String env;
    private int platform;
    private String accountId;

    public HistoryTradeSymbolApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public HistoryTradeSymbolApi setEnv(String env) {
        this.env = env;
        return this;
    }


    public HistoryTradeSymbolApi setLogin(String login) {
        this.login = login;
        return this;
    }

    public HistoryTradeSymbolApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }


    @Override
    public String getApi() {
        return "trade/order/tradedSymbols";
    }
}
