/*
 * Lists an agent's trade accounts page by page from the finance trade path. It uses the same
 * filters as the sub trade account request, adds an email filter and has no orders list. Each
 * setter stores its argument and returns this instance.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AgentTradeAccountListApi implements IRequestApi {

    /**
     * The defaults are accountEnv 1, pageNo 1 and pageSize 10, and balanceGtZero is false because
     * it has no initializer.
     */
    private int accountEnv = 1;
    private String businessType = "";
    private boolean balanceGtZero;
    /**
     * email and the other text filters start empty, and their setters store null as given.
     */
    private String email = "";
    private String login = "";
    private int pageNo = 1;
    private int pageSize = 10;
    private String parentSale = "";
    private String platform = "";
    private String userId = "";
    private String userName = "";

    public AgentTradeAccountListApi() {
    }

    public AgentTradeAccountListApi setAccountEnv(int accountEnv) {
        this.accountEnv = accountEnv;
        return this;
    }

    public AgentTradeAccountListApi setBalanceGtZero(boolean balanceGtZero) {
        this.balanceGtZero = balanceGtZero;
        return this;
    }

    public AgentTradeAccountListApi setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public AgentTradeAccountListApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public AgentTradeAccountListApi setLogin(String login) {
        this.login = login;
        return this;
    }

    /**
     * pageNo is the page number and pageSize the number of rows per page; the two are set
     * independently.
     */
    public AgentTradeAccountListApi setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public AgentTradeAccountListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/account/list/trade";
    }

    public AgentTradeAccountListApi setParentSale(String parentSale) {
        this.parentSale = parentSale;
        return this;
    }

    public AgentTradeAccountListApi setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public AgentTradeAccountListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AgentTradeAccountListApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
