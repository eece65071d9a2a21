/*
 * Queries growth-plan claim history, optionally narrowed by current level and reward line. Both
 * filters are boxed and @Nullable, so they stay null unless set, and the setters chain by
 * returning this.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GrowthPlanClaimHistoryApi implements IRequestApi {
    @Nullable
    private Integer currentLevel;

    @Nullable
    private Integer rewardLine;

    @NotNull
    public final GrowthPlanClaimHistoryApi setCurrentLevel(@Nullable Integer currentLevel) {
        this.currentLevel = currentLevel;
        return this;
    }

    @NotNull
    public final GrowthPlanClaimHistoryApi setRewardLine(@Nullable Integer rewardLine) {
        this.rewardLine = rewardLine;
        return this;
    }

    @Override
    @NotNull
    public String getApi() {
        return "sales/portal/growth/plan/agent/claim/history";
    }
}
