/*
 * Holds the filters and paging for the agent account report page endpoint. It is built by chaining
 * setters that return this instance and is then sent to the getApi path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AgentCommissionDailyAgentAccountReportPageApi implements IRequestApi {

    private String accountId = "";
    /**
     * Paging starts at page 1 with 10 rows per page unless setCurrent or setSize overrides it.
     */
    private int current = 1;
    private int size = 10;
    private String userId = "";
    private String userName = "";

    public AgentCommissionDailyAgentAccountReportPageApi() {
    }

    public AgentCommissionDailyAgentAccountReportPageApi setAccountId(String accountId) {
        // Unlike the config request, these setters keep null as given instead of turning it into
        // an empty string.
        this.accountId = accountId;
        return this;
    }

    public AgentCommissionDailyAgentAccountReportPageApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public AgentCommissionDailyAgentAccountReportPageApi setSize(int size) {
        this.size = size;
        return this;
    }

    public AgentCommissionDailyAgentAccountReportPageApi setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AgentCommissionDailyAgentAccountReportPageApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    @Override
    public String getApi() {
        return "marketing/agent-commission/daily/agent/account/report/page";
    }
}
