/*
 * Groups progress toward the next level: three GrowthPlanProgressMetricEntity objects for
 * concentration, deposit and lots, a threshold figure, and the next level number and names. Each
 * nested metric is held by reference and may be null, so readers must check each getter before
 * reaching into the metric's own fields.
 */
package com.obvitec.cpt.entity;

import java.math.BigDecimal;

import org.jetbrains.annotations.Nullable;

public final class GrowthPlanUpgradeProgressEntity {
    @Nullable
    private GrowthPlanProgressMetricEntity concentration;
    /**
     * Stored apart from the concentration metric's own target; setting one does not update the
     * other.
     */
    @Nullable
    private BigDecimal concentrationThreshold;
    @Nullable
    private GrowthPlanProgressMetricEntity deposit;
    @Nullable
    private GrowthPlanProgressMetricEntity lots;
    @Nullable
    private Integer nextLevel;
    @Nullable
    private String nextLevelName;
    @Nullable
    private String nextStageName;

    /**
     * Stores the metric object itself, not a copy, so later changes made through that object's own
     * setters show up here as well.
     */
    public final void setConcentration(@Nullable GrowthPlanProgressMetricEntity concentration) {
        this.concentration = concentration;
    }

    public final void setConcentrationThreshold(@Nullable BigDecimal concentrationThreshold) {
        this.concentrationThreshold = concentrationThreshold;
    }

    public final void setDeposit(@Nullable GrowthPlanProgressMetricEntity deposit) {
        this.deposit = deposit;
    }

    public final void setLots(@Nullable GrowthPlanProgressMetricEntity lots) {
        this.lots = lots;
    }

    /**
     * Boxed Integer: null means no next level was set, and unboxing it without a check throws
     * NullPointerException.
     */
    public final void setNextLevel(@Nullable Integer nextLevel) {
        this.nextLevel = nextLevel;
    }

    public final void setNextLevelName(@Nullable String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    public final void setNextStageName(@Nullable String nextStageName) {
        this.nextStageName = nextStageName;
    }

    @Nullable
    public final GrowthPlanProgressMetricEntity getConcentration() {
        return this.concentration;
    }

    @Nullable
    public final BigDecimal getConcentrationThreshold() {
        return this.concentrationThreshold;
    }

    @Nullable
    public final GrowthPlanProgressMetricEntity getDeposit() {
        return this.deposit;
    }

    @Nullable
    public final GrowthPlanProgressMetricEntity getLots() {
        return this.lots;
    }

    @Nullable
    public final Integer getNextLevel() {
        return this.nextLevel;
    }

    @Nullable
    public final String getNextLevelName() {
        return this.nextLevelName;
    }

    @Nullable
    public final String getNextStageName() {
        return this.nextStageName;
    }
}
