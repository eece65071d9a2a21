/*
 * Carries the parameters for the agent account report config endpoint: an agent and a customer,
 * each given by numeric id and name, plus a back percent. Callers chain the setters, each of which
 * returns this instance, and the HTTP library sends the object to the path that getApi returns.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AgentCommissionDailyAgentAccountReportConfigApi implements IRequestApi {

    private long agentUserId;
    private String agentUserName = "";
    private double backPercent;
    private long cusUserId;
    private String cusUserName = "";

    public AgentCommissionDailyAgentAccountReportConfigApi() {
    }

    public AgentCommissionDailyAgentAccountReportConfigApi setAgentUserId(long agentUserId) {
        this.agentUserId = agentUserId;
        return this;
    }

    public AgentCommissionDailyAgentAccountReportConfigApi setAgentUserName(String agentUserName) {
        // A null name is replaced with an empty string, so agentUserName and cusUserName are never
        // null, whether after construction or after any setter call.
        this.agentUserName = agentUserName != null ? agentUserName : "";
        return this;
    }

    public AgentCommissionDailyAgentAccountReportConfigApi setBackPercent(double backPercent) {
        this.backPercent = backPercent;
        return this;
    }

    public AgentCommissionDailyAgentAccountReportConfigApi setCusUserId(long cusUserId) {
        this.cusUserId = cusUserId;
        return this;
    }

    public AgentCommissionDailyAgentAccountReportConfigApi setCusUserName(String cusUserName) {
        this.cusUserName = cusUserName != null ? cusUserName : "";
        return this;
    }

    @Override
    public String getApi() {
        return "marketing/agent-commission/daily/agent/account/report/config";
    }
}
