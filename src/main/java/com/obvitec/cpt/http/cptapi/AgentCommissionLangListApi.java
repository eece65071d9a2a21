/*
 * Asks the list_lang path for entries of one commission type, which is set through a chainable
 * setter; commissionType is 0 until set.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;

public final class AgentCommissionLangListApi implements IRequestApi {

    private int commissionType;

    @NotNull
    public final AgentCommissionLangListApi setCommissionType(int commissionType) {
        this.commissionType = commissionType;
        return this;
    }

    @Override
    @NotNull
    public String getApi() {
        return "marketing/agent/commission/v2/list_lang";
    }
}
