/*
 * Lists an agent's sub trade accounts page by page from the finance sub trade path. The filters
 * are environment, business type, login, platform, parent sale, user id and user name, and the
 * request can optionally be limited to accounts with a balance above zero. It also carries an
 * orders list. Setters return this instance for chaining.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

public final class AgentSubTradeAccountListApi implements IRequestApi {

    /**
     * accountEnv starts at 1. Paging uses pageNo and pageSize, starting at page 1 of 10, rather
     * than the current and size names used by the commission requests.
     */
    private int accountEnv = 1;
    private String businessType = "";
    /**
     * balanceGtZero starts false because it has no initializer.
     */
    private boolean balanceGtZero;
    private String login = "";
    /**
     * orders starts as a new empty list for each instance. setOrders keeps a reference to the
     * caller's list rather than a copy, so later changes to that list show through.
     */
    private List<Object> orders = new ArrayList<>();
    private int pageNo = 1;
    private int pageSize = 10;
    private String parentSale = "";
    private String platform = "";
    private String userId = "";
    private String userName = "";

    public AgentSubTradeAccountListApi() {
    }

    public AgentSubTradeAccountListApi setAccountEnv(int accountEnv) {
        this.accountEnv = accountEnv;
        return this;
    }

    public AgentSubTradeAccountListApi setBalanceGtZero(boolean balanceGtZero) {
        this.balanceGtZero = balanceGtZero;
        return this;
    }

    public AgentSubTradeAccountListApi setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public AgentSubTradeAccountListApi setLogin(String login) {
        this.login = login;
        return this;
    }

    public AgentSubTradeAccountListApi setOrders(List<Object> orders) {
        this.orders = orders;
        return this;
    }

    public AgentSubTradeAccountListApi setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public AgentSubTradeAccountListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/account/list/subTrade";
    }

    public AgentSubTradeAccountListApi setParentSale(String parentSale) {
        this.parentSale = parentSale;
        return this;
    }

    public AgentSubTradeAccountListApi setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public AgentSubTradeAccountListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AgentSubTradeAccountListApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
