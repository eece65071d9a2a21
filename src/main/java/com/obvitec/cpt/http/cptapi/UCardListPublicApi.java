/*
 * Describes the public card list request: the endpoint path plus two tenant values, set through
 * chained setters, that the HTTP layer sends as request headers rather than as parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;

public final class UCardListPublicApi implements IRequestApi {
    @HttpHeader
    private String xTenantId;
    @HttpHeader
    private String xTenantName;

    public UCardListPublicApi setXTenantId(String xTenantId) {
        this.xTenantId = xTenantId;
        return this;
    }

    public UCardListPublicApi setXTenantName(String xTenantName) {
        this.xTenantName = xTenantName;
        return this;
    }

    @Override
    public String getApi() {
        return "user/public/card/list";
    }

}
