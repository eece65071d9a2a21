/*
 * Names the finance/withdraw/v2/verify-code request path, and the request carries no fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class WithdrawVerifyCodeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "finance/withdraw/v2/verify-code";
    }
}
