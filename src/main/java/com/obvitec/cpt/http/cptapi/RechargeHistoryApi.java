/*
 * Pages through deposit records. Callers set filters and the page, the client sends the fields,
 * and getApi always returns the same path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class RechargeHistoryApi implements IRequestApi {
    /**
     * The string filters start as empty text, not null. fromTime, toTime, status and orderType
     * stay null until set.
     */
    private String account = "";
    private String accountId = "";
    private String accountIdPath = "";
    private String agent = "";
    private int attributionType;
    private String businessType = "";
    /**
     * current defaults to 0 and size to 30, so an untouched request asks for page 0 with 30 rows.
     */
    private int current;
    private String fromTime;
    private String status;
    private String orderType;
    private String toTime;
    /**
     * userType starts at 1 and attributionType at 0 unless their setters change them.
     */
    private int userType = 1;
    private int size = 30;
    private String parentSale = "";

    public RechargeHistoryApi setAccount(String account) {
        this.account = account;
        return this;
    }

    public RechargeHistoryApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public RechargeHistoryApi setAccountIdPath(String accountIdPath) {
        this.accountIdPath = accountIdPath;
        return this;
    }

    public RechargeHistoryApi setAgent(String agent) {
        this.agent = agent;
        return this;
    }

    public RechargeHistoryApi setAttributionType(int attributionType) {
        this.attributionType = attributionType;
        return this;
    }

    public RechargeHistoryApi setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public RechargeHistoryApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/deposit/page";
    }

    /**
     * fromTime and toTime are plain strings with no parsing here, so the caller supplies them
     * already in the format the server expects.
     */
    public RechargeHistoryApi setFromTime(String fromTime) {
        this.fromTime = fromTime;
        return this;
    }

    public RechargeHistoryApi setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public RechargeHistoryApi setParentSale(String parentSale) {
        this.parentSale = parentSale;
        return this;
    }

    public RechargeHistoryApi setSize(int size) {
        this.size = size;
        return this;
    }

    public RechargeHistoryApi setStatus(String status) {
        this.status = status;
        return this;
    }

    public RechargeHistoryApi setToTime(String toTime) {
        this.toTime = toTime;
        return this;
    }

    public RechargeHistoryApi setUserType(int userType) {
        this.userType = userType;
        return this;
    }
}
