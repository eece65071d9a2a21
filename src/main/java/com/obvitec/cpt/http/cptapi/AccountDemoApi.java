/*
 * Describes the finance/account/v2/demo request, which declares no request fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AccountDemoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/account/v2/demo";
    }
}
