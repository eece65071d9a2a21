/*
 * Request to finance/portal/statistics/agentNumV2 that carries no fields of its own.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class PortalAgentNumApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/portal/statistics/agentNumV2";
    }
}
