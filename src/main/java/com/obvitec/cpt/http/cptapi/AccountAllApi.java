/*
 * Describes the finance/account/all/v3 request with an environment, an account id and an account
 * type set through chainable setters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AccountAllApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/account/all/v3";
    }

    /**
     * The environment and type are boxed Integers, so they stay null until their setters assign
     * them.
     */
    private Integer accountEnv;

    private String accountId;

    private Integer accountType;

    /**
     * The int argument is autoboxed into the Integer field.
     */
    public AccountAllApi setAccountEnv(int env) {
        accountEnv = env;
        return this;
    }

    public AccountAllApi setAccountId(String id) {
        accountId = id;
        return this;
    }

    public AccountAllApi setAccountType(int type) {
        accountType = type;
        return this;
    }
}
