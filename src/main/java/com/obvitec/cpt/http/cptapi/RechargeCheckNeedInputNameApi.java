/*
 * Fetches the user's name record with a request that carries no fields, only the fixed path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class RechargeCheckNeedInputNameApi implements IRequestApi {
    @Override
    public String getApi() {
        return "user/my/username";
    }
}
