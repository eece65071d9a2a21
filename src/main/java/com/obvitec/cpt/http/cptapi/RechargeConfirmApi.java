/*
 * Sends a request with no fields to the fixed finance/account/demo path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class RechargeConfirmApi implements IRequestApi {
    @Override
    public String getApi() {
        return "finance/account/demo";
    }
}
