/*
 * Requests a registration verification code, sending datasource, email and numberCode to a fixed
 * public path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class RegistVerifyCodeApi implements IRequestApi {

    /**
     * datasource defaults to "cpta", so callers that never call setDatasource still send that
     * value.
     */
    private String datasource = "cpta";
    private String email;
    private String numberCode;

    public RegistVerifyCodeApi setDatasource(String datasource) {
        this.datasource = datasource;
        return this;
    }


    public RegistVerifyCodeApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public RegistVerifyCodeApi setNumberCode(String numberCode) {
        this.numberCode = numberCode;
        return this;
    }

    @Override
    public String getApi() {
        return "passport/public/register/verify-code";
    }
}
