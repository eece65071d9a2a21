/*
 * Requests the currencies usable for withdrawals, and it sends no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class DepositWithdrawCurrencyApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/withdraw/use/currency/v3";
    }
}
