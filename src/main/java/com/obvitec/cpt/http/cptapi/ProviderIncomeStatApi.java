/*
 * Request with no parameters, defined entirely by the path copytrade/web/provider/income/stat.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ProviderIncomeStatApi implements IRequestApi {
    @Override
    public String getApi() {
        return "copytrade/web/provider/income/stat";
    }
}
