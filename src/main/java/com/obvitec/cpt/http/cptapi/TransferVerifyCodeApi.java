/*
 * Request with no parameters that targets the transfer verification-code path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class TransferVerifyCodeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/transfer/v2/verify-code";
    }
}
