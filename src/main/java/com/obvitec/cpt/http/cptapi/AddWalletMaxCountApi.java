/*
 * Describes the user/my/payments/wallet/limit request, which declares no request fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AddWalletMaxCountApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/my/payments/wallet/limit";
    }
}
