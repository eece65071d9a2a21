/*
 * Builds the paged query for one account's transaction records, filtered by sub type and by a
 * start and end time; setters chain, and any String filter left unset stays null.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 流水 - 分页查询账户交易记录流水 */
public final class FinancialTransactionListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/transaction/accountTransactionList";
    }

    private String accountId;
    private String endTime;
    /**
     * Has no default, so the page number is 0 unless setPageNo is called, while pageSize starts at
     * 20.
     */
    private int pageNo;
    private int pageSize = 20;
    private String startTime;
    private String subType;

    public FinancialTransactionListApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public FinancialTransactionListApi setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public FinancialTransactionListApi setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public FinancialTransactionListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public FinancialTransactionListApi setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public FinancialTransactionListApi setSubType(String subType) {
        this.subType = subType;
        return this;
    }
}
