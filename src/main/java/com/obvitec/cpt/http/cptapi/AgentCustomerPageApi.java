/*
 * Pages through an agent's customers at the customer page path, filtered by keyword, KYC status,
 * status and a from/to time range. The chainable setters store each argument unchanged.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AgentCustomerPageApi implements IRequestApi {

    /**
     * Page 1 with 10 rows is requested unless setCurrent or setSize is called.
     */
    private int current = 1;
    private String fromTime = "";
    private String keyword = "";
    private String kycStatus = "";
    private int size = 10;
    private String status = "";
    private String toTime = "";
    /**
     * userType defaults to 1 here, while the agent page request, which otherwise has the same
     * fields, defaults it to 2.
     */
    private int userType = 1;

    public AgentCustomerPageApi() {
    }

    public AgentCustomerPageApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public AgentCustomerPageApi setFromTime(String fromTime) {
        this.fromTime = fromTime;
        return this;
    }

    public AgentCustomerPageApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public AgentCustomerPageApi setKycStatus(String kycStatus) {
        this.kycStatus = kycStatus;
        return this;
    }

    public AgentCustomerPageApi setSize(int size) {
        this.size = size;
        return this;
    }

    public AgentCustomerPageApi setStatus(String status) {
        this.status = status;
        return this;
    }

    public AgentCustomerPageApi setToTime(String toTime) {
        this.toTime = toTime;
        return this;
    }

    @Override
    public String getApi() {
        return "user/agent/customer/page";
    }

    public AgentCustomerPageApi setUserType(int userType) {
        this.userType = userType;
        return this;
    }
}
