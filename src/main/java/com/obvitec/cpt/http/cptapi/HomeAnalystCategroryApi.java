/*
 * Parameterless request for the public technical-analysis product list; only getApi is defined.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class HomeAnalystCategroryApi implements IRequestApi {

    @Override
    public String getApi() {
        return "infohub/public/trading-central/technical-analysis/product";
    }
}
