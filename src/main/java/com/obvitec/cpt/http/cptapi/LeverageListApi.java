/*
 * Parameterless request whose only content is the leverage-list endpoint path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class LeverageListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/public/leverageList/v2";
    }
}
