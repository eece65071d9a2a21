/*
 * Parameterless request that only names the living-plan endpoint.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class LivePlanLivingApi implements IRequestApi {

    @Override
    public String getApi() {
        return "live/portal/live/plan/living";
    }
}
