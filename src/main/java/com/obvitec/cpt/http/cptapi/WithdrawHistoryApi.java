/*
 * Describes a paged withdrawal-history request whose path, finance/withdraw/page/v2, is given
 * through IRequestApi.getApi. Callers build it with chained setters, each of which stores one
 * value and returns the same instance, so a whole query fits in one expression. Several fields
 * start with defaults: most strings are empty, the page size is 30, userType is 1 and current is
 * 0. fromTime, toTime, orderType and status stay null until they are set.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class WithdrawHistoryApi implements IRequestApi {
    private String account = "";
    private String accountId = "";
    private String accountIdPath = "";
    private String agent = "";
    private int attributionType;
    private String businessType = "";
    private int current;
    /**
     * fromTime and toTime are plain strings, and nothing in this class parses or checks their
     * format.
     */
    private String fromTime;
    private String orderType;
    private String parentSale = "";
    /**
     * Thirty rows per page unless setSize changes it, while WithdrawMoneyHistoryV2Api starts at
     * 10.
     */
    private int size = 30;
    private String status;
    private String toTime;
    private int userType = 1;

    @Override
    public String getApi() {
        return "finance/withdraw/page/v2";
    }

    /**
     * Setters store what they are given without checks, so passing null replaces an empty-string
     * default with null.
     */
    public WithdrawHistoryApi setAccount(String account) {
        this.account = account;
        return this;
    }

    public WithdrawHistoryApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public WithdrawHistoryApi setAccountIdPath(String accountIdPath) {
        this.accountIdPath = accountIdPath;
        return this;
    }

    public WithdrawHistoryApi setAgent(String agent) {
        this.agent = agent;
        return this;
    }

    public WithdrawHistoryApi setAttributionType(int attributionType) {
        this.attributionType = attributionType;
        return this;
    }

    public WithdrawHistoryApi setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public WithdrawHistoryApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public WithdrawHistoryApi setFromTime(String fromTime) {
        this.fromTime = fromTime;
        return this;
    }

    public WithdrawHistoryApi setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public WithdrawHistoryApi setParentSale(String parentSale) {
        this.parentSale = parentSale;
        return this;
    }

    public WithdrawHistoryApi setSize(int size) {
        this.size = size;
        return this;
    }

    public WithdrawHistoryApi setStatus(String status) {
        this.status = status;
        return this;
    }

    public WithdrawHistoryApi setToTime(String toTime) {
        this.toTime = toTime;
        return this;
    }

    public WithdrawHistoryApi setUserType(int userType) {
        this.userType = userType;
        return this;
    }
}
