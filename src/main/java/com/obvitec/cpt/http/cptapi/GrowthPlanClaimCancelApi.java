/*
 * Cancels a growth-plan claim identified by the order number given to setOrderNo; the field is
 * nullable and stays null if the setter is never called.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GrowthPlanClaimCancelApi implements IRequestApi {
    @Nullable
    private String orderNo;

    @NotNull
    public final GrowthPlanClaimCancelApi setOrderNo(@Nullable String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    @NotNull
    public String getApi() {
        return "sales/portal/growth/plan/agent/claim/cancel";
    }
}
