/*
 * Describes the paged finance/transaction/accountTransactionList query. Its fields start with
 * defaults, so a freshly built instance already holds a complete filter: empty strings for
 * accountId, status, subType and type, account types 1 and 2, page size 10 and page number 0. Only
 * startTime and endTime stay null until set. Each setter stores its argument and returns this for
 * chaining.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AccountTransactionListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/transaction/accountTransactionList";
    }

    private String accountId = "";

    /**
     * Wrapping Arrays.asList in an ArrayList gives a resizable list, whereas Arrays.asList alone
     * is fixed-size; it holds 1 and 2 by default.
     */
    private List<Integer> accountTypeList = new ArrayList<>(Arrays.asList(1, 2));

    private String endTime;

    private int pageNo;

    private int pageSize = 10;

    private String startTime;

    private String status = "";

    private String subType = "";

    private String type = "";

    public AccountTransactionListApi setAccountId(String id) {
        accountId = id;
        return this;
    }

    public AccountTransactionListApi setAccountTypeList(List<Integer> value) {
        // Null is replaced by a new empty list, so the field is never null after this call; a
        // non-null list is stored as given, not copied, so later changes by the caller show
        // through here.
        accountTypeList = (value == null) ? new ArrayList<>() : value;
        return this;
    }

    public AccountTransactionListApi setEndTime(String time) {
        endTime = time;
        return this;
    }

    public AccountTransactionListApi setPageNo(int no) {
        pageNo = no;
        return this;
    }

    public AccountTransactionListApi setPageSize(int size) {
        pageSize = size;
        return this;
    }

    public AccountTransactionListApi setStartTime(String time) {
        startTime = time;
        return this;
    }

    public AccountTransactionListApi setStatus(String value) {
        status = value;
        return this;
    }

    public AccountTransactionListApi setSubType(String value) {
        subType = value;
        return this;
    }

    public AccountTransactionListApi setType(String value) {
        type = value;
        return this;
    }
}
