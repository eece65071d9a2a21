/*
 * Describes a paged query of transfer records at a fixed path. Every field is a parameter, and
 * page size 30 and userType 1 are the defaults.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class TransferHistoryApi implements IRequestApi {

    /**
     * accountId, fromAccount and toAccount start empty. The setters store null as given, so each
     * can become null after its setter runs.
     */
    private String accountId = "";

    /**
     * A primitive, so the page number sent is 0 until setCurrent changes it.
     */
    private int current;

    private String fromAccount = "";

    /**
     * fromTime, orderType, status and toTime stay null until they are set.
     */
    private String fromTime;

    private String orderType;

    private int size = 30;

    private String status;

    private String toAccount = "";

    private String toTime;

    private int userType = 1;

    @Override
    public String getApi() {
        return "finance/transfer/page";
    }

    public TransferHistoryApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public TransferHistoryApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public TransferHistoryApi setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
        return this;
    }

    public TransferHistoryApi setFromTime(String fromTime) {
        this.fromTime = fromTime;
        return this;
    }

    public TransferHistoryApi setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public TransferHistoryApi setSize(int size) {
        this.size = size;
        return this;
    }

    public TransferHistoryApi setStatus(String status) {
        this.status = status;
        return this;
    }

    public TransferHistoryApi setToAccount(String toAccount) {
        this.toAccount = toAccount;
        return this;
    }

    public TransferHistoryApi setToTime(String toTime) {
        this.toTime = toTime;
        return this;
    }

    public TransferHistoryApi setUserType(int userType) {
        this.userType = userType;
        return this;
    }
}
