/*
 * Builds the same paged daily commission query as the ex request, but for the daily inner path,
 * and adds an account id filter. Setters return this instance for chaining. Any field left unset
 * keeps its initializer: empty strings for the text filters and null for the settle date range.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AgentCommissionDailyInnerApi implements IRequestApi {

    /**
     * accountId is the only field here whose setter guards against null, turning it into an empty
     * string; the other string setters store null as given.
     */
    private String accountId = "";
    private int attributionType = 0;
    private String businessType = "";
    private int current = 1;
    private String login = "";
    private String parentSale = "";
    /**
     * The defaults send queryType 1 and attributionType 0, with page 1 and 10 rows per page.
     */
    private int queryType = 1;
    /**
     * The end and start dates have no initializer, so they are null until their setters run.
     */
    private String settleDateEnd;
    private String settleDateStart;
    private String settleType = "";
    private int size = 10;
    private String ticket = "";
    private String userName = "";

    public AgentCommissionDailyInnerApi() {
    }

    public AgentCommissionDailyInnerApi setAccountId(String accountId) {
        this.accountId = accountId != null ? accountId : "";
        return this;
    }

    public AgentCommissionDailyInnerApi setAttributionType(int attributionType) {
        this.attributionType = attributionType;
        return this;
    }

    public AgentCommissionDailyInnerApi setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    /**
     * current is the page number and starts at 1 by default; setSize separately sets the rows per
     * page.
     */
    public AgentCommissionDailyInnerApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public AgentCommissionDailyInnerApi setLogin(String login) {
        this.login = login;
        return this;
    }

    public AgentCommissionDailyInnerApi setParentSale(String parentSale) {
        this.parentSale = parentSale;
        return this;
    }

    public AgentCommissionDailyInnerApi setQueryType(int queryType) {
        this.queryType = queryType;
        return this;
    }

    @Override
    public String getApi() {
        return "marketing/agent-commission/daily/inner";
    }

    public AgentCommissionDailyInnerApi setSettleDateEnd(String settleDateEnd) {
        this.settleDateEnd = settleDateEnd;
        return this;
    }

    public AgentCommissionDailyInnerApi setSettleDateStart(String settleDateStart) {
        this.settleDateStart = settleDateStart;
        return this;
    }

    public AgentCommissionDailyInnerApi setSettleType(String settleType) {
        this.settleType = settleType;
        return this;
    }

    public AgentCommissionDailyInnerApi setSize(int size) {
        this.size = size;
        return this;
    }

    public AgentCommissionDailyInnerApi setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }

    public AgentCommissionDailyInnerApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
