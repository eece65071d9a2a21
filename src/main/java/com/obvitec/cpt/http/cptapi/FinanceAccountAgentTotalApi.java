/*
 * Requests the agent total figures, and it sends no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class FinanceAccountAgentTotalApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/account/agentTotal";
    }
}
