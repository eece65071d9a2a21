/*
 * Reserves a live plan whose id goes into the path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 预约
 */
public final class LiveWishApi implements IRequestApi {

    @HttpIgnore
    private final long livePlanId;

    public LiveWishApi(long livePlanId) {
        this.livePlanId = livePlanId;
    }

    @Override
    public String getApi() {
        return "live/portal/live/plan/wish/" + livePlanId;
    }
}
