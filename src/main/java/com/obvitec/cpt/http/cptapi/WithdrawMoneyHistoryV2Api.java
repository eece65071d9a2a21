/*
 * Describes a paged request for withdrawal money history at finance/withdraw/money/page/v2,
 * assembled by chained setters that each store one value and return the same instance. Unlike
 * WithdrawHistoryApi, every String field except fromTime and toTime starts as an empty string,
 * including orderType and status. The page size defaults to 10, userType to 1 and current to 0.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class WithdrawMoneyHistoryV2Api implements IRequestApi {
    private String account = "";
    private String accountId = "";
    private String accountType = "";
    private String businessType = "";
    private int current;
    private String fromTime;
    private String orderType = "";
    private String parentSale = "";
    private String parentUserName = "";
    /**
     * Ten rows per page unless setSize changes it, and any int, zero or negative included, is
     * stored as given.
     */
    private int size = 10;
    private String status = "";
    private String toTime;
    /**
     * userIdPath stands where WithdrawHistoryApi has accountIdPath, and agent and attributionType
     * have no counterpart here.
     */
    private String userIdPath = "";
    private int userType = 1;

    @Override
    public String getApi() {
        return "finance/withdraw/money/page/v2";
    }

    /**
     * No setter checks its argument, so a null passed in replaces the empty-string default.
     */
    public WithdrawMoneyHistoryV2Api setAccount(String account) {
        this.account = account;
        return this;
    }

    public WithdrawMoneyHistoryV2Api setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public WithdrawMoneyHistoryV2Api setAccountType(String accountType) {
        this.accountType = accountType;
        return this;
    }

    public WithdrawMoneyHistoryV2Api setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public WithdrawMoneyHistoryV2Api setCurrent(int current) {
        this.current = current;
        return this;
    }

    public WithdrawMoneyHistoryV2Api setFromTime(String fromTime) {
        this.fromTime = fromTime;
        return this;
    }

    public WithdrawMoneyHistoryV2Api setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public WithdrawMoneyHistoryV2Api setParentSale(String parentSale) {
        this.parentSale = parentSale;
        return this;
    }

    public WithdrawMoneyHistoryV2Api setParentUserName(String parentUserName) {
        this.parentUserName = parentUserName;
        return this;
    }

    public WithdrawMoneyHistoryV2Api setSize(int size) {
        this.size = size;
        return this;
    }

    public WithdrawMoneyHistoryV2Api setStatus(String status) {
        this.status = status;
        return this;
    }

    public WithdrawMoneyHistoryV2Api setToTime(String toTime) {
        this.toTime = toTime;
        return this;
    }

    public WithdrawMoneyHistoryV2Api setUserIdPath(String userIdPath) {
        this.userIdPath = userIdPath;
        return this;
    }

    public WithdrawMoneyHistoryV2Api setUserType(int userType) {
        this.userType = userType;
        return this;
    }
}
