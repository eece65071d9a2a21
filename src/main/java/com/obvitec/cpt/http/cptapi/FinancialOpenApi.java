/*
 * Targets the finance open path with no parameters, since the class declares no fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class FinancialOpenApi implements IRequestApi {
    @Override
    public String getApi() {
        return "finance/financial/open";
    }
}
