/*
 * Request for growth-plan agent stages that carries one optional rewardLine value. The fluent
 * setter accepts null and returns this, so calls can be chained before sending.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GrowthPlanStagesApi implements IRequestApi {

    @Nullable
    private Integer rewardLine;

    @NotNull
    public final GrowthPlanStagesApi setRewardLine(@Nullable Integer rewardLine) {
        this.rewardLine = rewardLine;
        return this;
    }

    @NotNull
    @Override
    public String getApi() {
        return "sales/portal/growth/plan/agent/stages";
    }
}
