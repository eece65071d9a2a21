/*
 * Queries the growth-plan levels, with an optional reward line, stage and claimed-entries flag;
 * each filter is boxed and nullable, and the setters return this for chaining.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GrowthPlanLevelsApi implements IRequestApi {

    @Nullable
    private Integer rewardLine;

    /**
     * A boxed Boolean gives three states: null when unset, or an explicit true or false.
     */
    @Nullable
    private Boolean showClaimed;

    @Nullable
    private Integer stage;

    @NotNull
    public final GrowthPlanLevelsApi setRewardLine(@Nullable Integer rewardLine) {
        this.rewardLine = rewardLine;
        return this;
    }

    @NotNull
    public final GrowthPlanLevelsApi setShowClaimed(@Nullable Boolean showClaimed) {
        this.showClaimed = showClaimed;
        return this;
    }

    @NotNull
    public final GrowthPlanLevelsApi setStage(@Nullable Integer stage) {
        this.stage = stage;
        return this;
    }

    @Override
    @NotNull
    public String getApi() {
        return "sales/portal/growth/plan/agent/levels";
    }
}
