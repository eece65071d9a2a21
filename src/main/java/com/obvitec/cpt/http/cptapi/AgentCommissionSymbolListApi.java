/*
 * A parameterless request whose only content is the commission symbol list path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AgentCommissionSymbolListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "marketing/agent-commission/symbol/list";
    }
}
