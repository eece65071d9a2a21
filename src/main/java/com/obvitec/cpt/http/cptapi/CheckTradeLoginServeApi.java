/*
 * Sends an account and an agentLogin flag to the public login-account check endpoint, both through
 * chained setters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class CheckTradeLoginServeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "passport/public/login/account/check";
    }

    /**
     * agentLogin starts false, so callers set it only for the agent case; account stays null until
     * it is set.
     */
    private boolean agentLogin = false;
    private String  account;

    public CheckTradeLoginServeApi setAccount(String account) {
        this.account = account;
        return this;
    }

    public CheckTradeLoginServeApi setAgentLogin(boolean agentLogin) {
        this.agentLogin = agentLogin;
        return this;
    }
}
