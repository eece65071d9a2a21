/*
 * Describes a paged daily commission query sent to the daily ex path. Its filters cover account
 * login, ticket, user name, parent sale, business type, settle type and a settle date range. Each
 * setter stores its value and returns this instance, so calls can be chained in any order, and
 * unset fields keep their initializer values.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AgentCommissionDailyExApi implements IRequestApi {

    /**
     * The numeric filters default to attributionType 0 and queryType 1, and paging defaults to
     * page 1 of 10 rows.
     */
    private int attributionType = 0;
    private String businessType = "";
    private int current = 1;
    private String login = "";
    private String parentSale = "";
    private int queryType = 1;
    /**
     * The settle date bounds have no initializer, so they stay null until set, unlike the other
     * string fields, which start empty.
     */
    private String settleDateEnd;
    private String settleDateStart;
    private String settleType = "";
    private int size = 10;
    private String ticket = "";
    private String userName = "";

    public AgentCommissionDailyExApi() {
    }

    public AgentCommissionDailyExApi setAttributionType(int attributionType) {
        this.attributionType = attributionType;
        return this;
    }

    public AgentCommissionDailyExApi setBusinessType(String businessType) {
        // None of these setters checks for null, so a null argument replaces the empty default.
        this.businessType = businessType;
        return this;
    }

    public AgentCommissionDailyExApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public AgentCommissionDailyExApi setLogin(String login) {
        this.login = login;
        return this;
    }

    public AgentCommissionDailyExApi setParentSale(String parentSale) {
        this.parentSale = parentSale;
        return this;
    }

    public AgentCommissionDailyExApi setQueryType(int queryType) {
        this.queryType = queryType;
        return this;
    }

    public AgentCommissionDailyExApi setSettleDateEnd(String settleDateEnd) {
        this.settleDateEnd = settleDateEnd;
        return this;
    }

    @Override
    public String getApi() {
        return "marketing/agent-commission/daily/ex";
    }

    public AgentCommissionDailyExApi setSettleDateStart(String settleDateStart) {
        this.settleDateStart = settleDateStart;
        return this;
    }

    public AgentCommissionDailyExApi setSettleType(String settleType) {
        this.settleType = settleType;
        return this;
    }

    public AgentCommissionDailyExApi setSize(int size) {
        this.size = size;
        return this;
    }

    public AgentCommissionDailyExApi setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }

    public AgentCommissionDailyExApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
