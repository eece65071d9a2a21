/*
 * Paged query for finance/mam/mainAndSublist, filtered by account number and user name. The
 * chained setters fill the fields, and the HTTP library sends them as parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class MamMainAndSubListApi implements IRequestApi {

    /**
     * 账户编号
     */
    private String accountId;

    /**
     * 页数
     */
    private Integer pageNo;

    /**
     * 每页展示多少
     */
    private Integer pageSize;

    /**
     * 用户名
     */
    private String userName;

    public MamMainAndSubListApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    /**
     * pageNo and pageSize are boxed Integers, so they stay null until set, and this class applies
     * no default page.
     */
    public MamMainAndSubListApi setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public MamMainAndSubListApi setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public MamMainAndSubListApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/mam/mainAndSublist";
    }

}
