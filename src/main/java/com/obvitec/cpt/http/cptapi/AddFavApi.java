/*
 * Describes the trade/my/collection/symbol/add request, which carries an account id, env, login,
 * platform and a list of symbols, each set through a chainable setter.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class AddFavApi implements IRequestApi {

    @Override
    public String getApi() {
        return "trade/my/collection/symbol/add";
    }

    private String accountId;

    private String env;

    private String login;

    /**
     * A primitive int, so it is 0 unless setPlatform is called; the other fields stay null until
     * set.
     */
    private int platform;

    private List<String> symbols;

    public AddFavApi setAccountId(String id) {
        accountId = id;
        return this;
    }

    public AddFavApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public AddFavApi setLogin(String login) {
        this.login = login;
        return this;
    }

    public AddFavApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    /**
     * Stores the caller's list reference without copying it, so later edits to that list are
     * visible here.
     */
    public AddFavApi setSymbols(List<String> list) {
        symbols = list;
        return this;
    }
}
