/*
 * Builds the marketing/portal/statistics/agentAccountCommission path from accountId; HttpIgnore
 * keeps the id out of the request fields, so it travels only in the path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class AgentAccountCommissionApi implements IRequestApi {

    @HttpIgnore
    private Long accountId;

    public AgentAccountCommissionApi setAccountId(Long id) {
        accountId = id;
        return this;
    }

    @Override
    public String getApi() {
        // Call setAccountId before sending: with id 42 the path ends in
        // /agentAccountCommission/42, while an unset id is concatenated as the text null.
        return "marketing/portal/statistics/agentAccountCommission/" + accountId;
    }
}
