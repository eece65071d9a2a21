/*
 * Describes one stage of the growth plan with its number, two name fields, an icon, a
 * commission-boost range, level bounds and completed and current flags. Every field is nullable
 * and is set and read one at a time, with no checks between fields.
 */
package com.obvitec.cpt.entity;

import org.jetbrains.annotations.Nullable;

public final class GrowthPlanStageEntity {
    /**
     * Kept as a String rather than numbers, so nothing here can compare or calculate with the
     * range.
     */
    @Nullable
    private String commissionBoostRange;
    /**
     * The completed and current flags are independent, so nothing here stops both being true, or
     * both null, for the same stage.
     */
    @Nullable
    private Boolean completed;
    @Nullable
    private Boolean current;
    @Nullable
    private String iconUrl;
    /**
     * levelCount is stored apart from levelMin and levelMax and is not derived from them; for
     * example levelMin 1 and levelMax 5 leave levelCount as whatever was last set, null included.
     */
    @Nullable
    private Integer levelCount;
    @Nullable
    private Integer levelMax;
    @Nullable
    private Integer levelMin;
    @Nullable
    private Integer stage;
    @Nullable
    private String stageName;
    @Nullable
    private String stageNameEn;

    public final void setCommissionBoostRange(@Nullable String commissionBoostRange) {
        this.commissionBoostRange = commissionBoostRange;
    }

    public final void setCompleted(@Nullable Boolean completed) {
        this.completed = completed;
    }

    public final void setCurrent(@Nullable Boolean current) {
        this.current = current;
    }

    public final void setIconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setLevelCount(@Nullable Integer levelCount) {
        this.levelCount = levelCount;
    }

    public final void setLevelMax(@Nullable Integer levelMax) {
        this.levelMax = levelMax;
    }

    public final void setLevelMin(@Nullable Integer levelMin) {
        this.levelMin = levelMin;
    }

    /**
     * stage is a boxed Integer, so compare stage numbers with equals rather than ==, and check for
     * null before unboxing.
     */
    public final void setStage(@Nullable Integer stage) {
        this.stage = stage;
    }

    public final void setStageName(@Nullable String stageName) {
        this.stageName = stageName;
    }

    public final void setStageNameEn(@Nullable String stageNameEn) {
        this.stageNameEn = stageNameEn;
    }

    @Nullable
    public final String getCommissionBoostRange() {
        return this.commissionBoostRange;
    }

    @Nullable
    public final Boolean getCompleted() {
        return this.completed;
    }

    @Nullable
    public final Boolean getCurrent() {
        return this.current;
    }

    @Nullable
    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Nullable
    public final Integer getLevelCount() {
        return this.levelCount;
    }

    @Nullable
    public final Integer getLevelMax() {
        return this.levelMax;
    }

    @Nullable
    public final Integer getLevelMin() {
        return this.levelMin;
    }

    @Nullable
    public final Integer getStage() {
        return this.stage;
    }

    @Nullable
    public final String getStageName() {
        return this.stageName;
    }

    @Nullable
    public final String getStageNameEn() {
        return this.stageNameEn;
    }
}
