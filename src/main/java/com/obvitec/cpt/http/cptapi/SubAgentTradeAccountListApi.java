/*
 * Describes a request for a paged list of trading accounts under a sub-agent. The http library
 * reads getApi for the path and takes this object's fields as request parameters. Callers chain
 * the setters, each of which returns this, before handing the object to the library.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

public final class SubAgentTradeAccountListApi implements IRequestApi {
    /**
     * 账户环境
     */
    private int accountEnv = 1;
    /**
     * 账户类型
     */
    private String businessType = "";
    /**
     * 交易账户号
     */
    private String login = "";
    /**
     * 排序
     */
    private List<Object> orders = new ArrayList<>();
    /**
     * 页码
     */
    private int pageNo = 1;
    /**
     * 每页数量
     */
    private int pageSize = 10;
    /**
     * 父级营销员账户
     */
    private String parentSale = "";
    /**
     * 客户ID
     */
    private String userId = "";
    /**
     * 客户账户
     */
    private String userName = "";
    /**
     * 余额筛选大于0
     */
    private Boolean balanceGtZero;

    /**
     * 是否直属下级
     */
    private Boolean isDirect;

    /**
     * accountEnv starts at 1, pageNo at 1 and pageSize at 10, so a request built without these
     * setters still carries those values. The strings start empty, but their setters store
     * whatever they are given, null included.
     */
    public SubAgentTradeAccountListApi setAccountEnv(int accountEnv) {
        this.accountEnv = accountEnv;
        return this;
    }

    /**
     * balanceGtZero and isDirect are boxed and stay null until set, so each has a third, unset
     * state besides true and false.
     */
    public SubAgentTradeAccountListApi setBalanceGtZero(Boolean balanceGtZero) {
        this.balanceGtZero = balanceGtZero;
        return this;
    }

    public SubAgentTradeAccountListApi setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public SubAgentTradeAccountListApi setIsDirect(Boolean isDirect) {
        this.isDirect = isDirect;
        return this;
    }

    public SubAgentTradeAccountListApi setLogin(String login) {
        this.login = login;
        return this;
    }

    public SubAgentTradeAccountListApi setOrders(List<Object> orders) {
        // A null argument becomes a new empty list, so orders is never null. A non-null list is
        // kept by reference, so later changes the caller makes to it show up here.
        this.orders = orders == null ? new ArrayList<>() : orders;
        return this;
    }

    public SubAgentTradeAccountListApi setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public SubAgentTradeAccountListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SubAgentTradeAccountListApi setParentSale(String parentSale) {
        this.parentSale = parentSale;
        return this;
    }

    public SubAgentTradeAccountListApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public SubAgentTradeAccountListApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/account/list/subAgent";
    }
}
