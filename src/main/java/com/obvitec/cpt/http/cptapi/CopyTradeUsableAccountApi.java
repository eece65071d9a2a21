/*
 * Requests the usable copy-trade account list, and it sends no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class CopyTradeUsableAccountApi implements IRequestApi {

    @Override
    public String getApi() {
        return "copytrade/account/usable/list";
    }
}
