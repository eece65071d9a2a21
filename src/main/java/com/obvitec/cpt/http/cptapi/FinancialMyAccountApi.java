/*
 * Points the HTTP layer at the my-account finance path; the class declares no fields, so no
 * parameters are sent.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class FinancialMyAccountApi implements IRequestApi {
    @Override
    public String getApi() {
        return "finance/financial/my/account";
    }
}
