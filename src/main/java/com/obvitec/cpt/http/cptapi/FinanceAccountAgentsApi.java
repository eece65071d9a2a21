/*
 * Requests the agent account list, and it sends no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class FinanceAccountAgentsApi implements IRequestApi {
    @Override
    public String getApi() {
        return "finance/account/agents";
    }
}
