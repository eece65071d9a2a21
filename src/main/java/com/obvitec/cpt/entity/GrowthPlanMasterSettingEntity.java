package com.obvitec.cpt.entity;

import org.jetbrains.annotations.Nullable;

/**
 * Holds two nullable integer settings, concentrationThreshold and unlockSubAgentCount, with plain
 * getters and setters. No range checks or defaults are applied, so an unset value stays null, and
 * comparing it against an int unboxes it and throws NullPointerException.
 */
public final class GrowthPlanMasterSettingEntity {

    @Nullable
    private Integer concentrationThreshold;
    @Nullable
    private Integer unlockSubAgentCount;

    @Nullable
    public final Integer getConcentrationThreshold() {
        return this.concentrationThreshold;
    }

    @Nullable
    public final Integer getUnlockSubAgentCount() {
        return this.unlockSubAgentCount;
    }

    public final void setConcentrationThreshold(@Nullable Integer concentrationThreshold) {
        this.concentrationThreshold = concentrationThreshold;
    }

    public final void setUnlockSubAgentCount(@Nullable Integer unlockSubAgentCount) {
        this.unlockSubAgentCount = unlockSubAgentCount;
    }
}
