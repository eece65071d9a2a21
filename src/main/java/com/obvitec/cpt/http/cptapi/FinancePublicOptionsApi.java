/*
 * Queries finance/public/option with a preset comma-separated list of option types. The chained
 * setter can replace that list.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class FinancePublicOptionsApi implements IRequestApi {
    /**
     * Six option types are joined by commas in a single string, so one request asks for all of
     * them at once.
     */
    private String type = "accountTransactionStatus,accountType,agentIn,agentOut,tradeIn,tradeOut";

    @Override
    public String getApi() {
        return "finance/public/option";
    }

    public FinancePublicOptionsApi setType(String type) {
        // Null becomes the empty string, so the field is never null after this setter runs. Any
        // other value replaces the preset list completely rather than adding to it.
        this.type = type==null ? "" : type;
        return this;
    }
}
