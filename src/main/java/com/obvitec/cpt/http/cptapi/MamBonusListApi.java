/*
 * Builds a paged query for the finance/mam/list endpoint. The chained setters fill in paging, two
 * keyword filters and a receive-date range, and the HTTP library reads the fields as request
 * parameters for the path that getApi returns.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class MamBonusListApi implements IRequestApi {

    /**
     * 当前页
     */
    private Integer current;

    /**
     * 推荐码
     */
    private String mamKeyword;

    /**
     * 成交日期结束
     */
    private String receiveEndTime;

    /**
     * 成交日期开始
     */
    private String receiveStartTime;

    /**
     * 页大小
     */
    private Integer size;

    /**
     * 跟单关系，amsId,accountId
     */
    private String subMamKeyword;

    /**
     * The fields are boxed, so a setter left uncalled leaves null rather than 0. Each setter
     * returns this so calls can be chained in any order.
     */
    public MamBonusListApi setCurrent(Integer current) {
        this.current = current;
        return this;
    }

    public MamBonusListApi setMamKeyword(String mamKeyword) {
        this.mamKeyword = mamKeyword;
        return this;
    }

    public MamBonusListApi setReceiveEndTime(String receiveEndTime) {
        this.receiveEndTime = receiveEndTime;
        return this;
    }

    public MamBonusListApi setReceiveStartTime(String receiveStartTime) {
        this.receiveStartTime = receiveStartTime;
        return this;
    }

    public MamBonusListApi setSize(Integer size) {
        this.size = size;
        return this;
    }

    public MamBonusListApi setSubMamKeyword(String subMamKeyword) {
        this.subMamKeyword = subMamKeyword;
        return this;
    }

    @Override
    public String getApi() {
        // Relative path that the HTTP library joins to its configured server address.
        return "finance/mam/list";
    }

}
