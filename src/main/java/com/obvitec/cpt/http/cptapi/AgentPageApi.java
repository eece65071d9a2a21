/*
 * Pages through agents at the agent page path with keyword, KYC status, status and time range
 * filters. Every setter returns this instance so that calls can be chained.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AgentPageApi implements IRequestApi {

    /**
     * The default paging is page 1 with 10 rows.
     */
    private int current = 1;
    /**
     * fromTime and toTime start empty, and their setters store any value, null included, without
     * checks.
     */
    private String fromTime = "";
    private String keyword = "";
    private String kycStatus = "";
    private int size = 10;
    private String status = "";
    private String toTime = "";
    /**
     * userType starts at 2, whereas the customer page request starts it at 1; setUserType
     * overrides the default.
     */
    private int userType = 2;

    public AgentPageApi() {
    }

    public AgentPageApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public AgentPageApi setFromTime(String fromTime) {
        this.fromTime = fromTime;
        return this;
    }

    public AgentPageApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public AgentPageApi setKycStatus(String kycStatus) {
        this.kycStatus = kycStatus;
        return this;
    }

    public AgentPageApi setSize(int size) {
        this.size = size;
        return this;
    }

    public AgentPageApi setStatus(String status) {
        this.status = status;
        return this;
    }

    public AgentPageApi setToTime(String toTime) {
        this.toTime = toTime;
        return this;
    }

    @Override
    public String getApi() {
        return "user/agent/page";
    }

    public AgentPageApi setUserType(int userType) {
        this.userType = userType;
        return this;
    }
}
