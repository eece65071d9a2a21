/*
 * Request to finance/account/stockOpen that carries no fields of its own.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class OpenStockAccountApi implements IRequestApi {
    @Override
    public String getApi() {

        return "finance/account/stockOpen";
    }
}
