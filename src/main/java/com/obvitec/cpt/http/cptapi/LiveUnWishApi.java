/*
 * Cancels a plan reservation whose id goes into the path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * 取消预约
 */
public final class LiveUnWishApi implements IRequestApi {

    @HttpIgnore
    private final long livePlanId;

    public LiveUnWishApi(long livePlanId) {
        this.livePlanId = livePlanId;
    }

    @Override
    public String getApi() {
        return "live/portal/live/plan/unWish/" + livePlanId;
    }
}
