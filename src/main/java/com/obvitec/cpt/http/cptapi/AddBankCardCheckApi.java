/*
 * Describes the user/my/payments/bank/check request, which declares no request fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class AddBankCardCheckApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/my/payments/bank/check";
    }
}
