/*
 * Queries commission transaction details page by page at the detail transaction path. The filters
 * are account id or name, login or name, position id, business type, commission type, attribution
 * type and a close time range. Every setter stores its argument unchanged and returns this
 * instance for chaining.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AgentCommissionTransactionApi implements IRequestApi {

    private String accountIdOrName = "";
    private int attributionType = 0;
    private String businessType = "";
    /**
     * The close time bounds start as empty strings, so an unset range holds an empty string rather
     * than null.
     */
    private String closeTimeEnd = "";
    private String closeTimeStart = "";
    private int commissionType = 0;
    /**
     * Paging defaults to page 1 with 10 rows, and setCurrent and setSize change these values
     * independently.
     */
    private int current = 1;
    private String loginOrName = "";
    private String positionId = "";
    /**
     * queryType defaults to 2 here, whereas the daily requests default it to 1; commissionType and
     * attributionType start at 0.
     */
    private int queryType = 2;
    private int size = 10;

    @Override
    public String getApi() {
        return "marketing/agent-commission/detail/transaction";
    }

    public AgentCommissionTransactionApi setAccountIdOrName(String accountIdOrName) {
        this.accountIdOrName = accountIdOrName;
        return this;
    }

    public AgentCommissionTransactionApi setAttributionType(int attributionType) {
        this.attributionType = attributionType;
        return this;
    }

    public AgentCommissionTransactionApi setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public AgentCommissionTransactionApi setCloseTimeEnd(String closeTimeEnd) {
        this.closeTimeEnd = closeTimeEnd;
        return this;
    }

    public AgentCommissionTransactionApi setCloseTimeStart(String closeTimeStart) {
        this.closeTimeStart = closeTimeStart;
        return this;
    }

    public AgentCommissionTransactionApi setCommissionType(int commissionType) {
        this.commissionType = commissionType;
        return this;
    }

    public AgentCommissionTransactionApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public AgentCommissionTransactionApi setLoginOrName(String loginOrName) {
        this.loginOrName = loginOrName;
        return this;
    }

    public AgentCommissionTransactionApi setPositionId(String positionId) {
        this.positionId = positionId;
        return this;
    }

    public AgentCommissionTransactionApi setQueryType(int queryType) {
        this.queryType = queryType;
        return this;
    }

    public AgentCommissionTransactionApi setSize(int size) {
        this.size = size;
        return this;
    }
}
