/*
 * Holds a snapshot of a user's growth-plan state as a mutable set of nullable values. It carries
 * the current and next reward and commission boost, level and stage labels, prize names and icons,
 * a list of GrowthPlanMasterLineEntity rows and a nested GrowthPlanUpgradeProgressEntity. Every
 * field starts null and changes only through its own setter, and each getter returns what was last
 * stored. No value is derived from another or checked against another, and setters and getters may
 * be called in any order.
 */
package com.obvitec.cpt.entity;

import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * The class and all its accessors are final, so behaviour cannot be overridden. It declares no
 * constructor, equals or hashCode, so instances come from the implicit no-argument constructor,
 * and two objects holding identical values are still unequal.
 */
public final class GrowthPlanOverviewEntity {
    /**
     * Amounts are BigDecimal, whose equals also compares scale: 1.0 and 1.00 are unequal under
     * equals but compareTo returns 0, so compare these figures with compareTo after a null check.
     */
    @Nullable
    private BigDecimal commissionBoost;
    @Nullable
    private BigDecimal concentrationThreshold;
    /**
     * Kept apart from concentrationThreshold; setting either one leaves the other as it was, so
     * nothing here ties the two to the same figure.
     */
    @Nullable
    private BigDecimal concentrationThresholdPct;
    @Nullable
    private BigDecimal cumulativeDeposit;
    @Nullable
    private BigDecimal cumulativeLots;
    /**
     * Boxed Integer: == compares references and can be false for equal values outside the cached
     * range of -128 to 127, so use equals, or intValue after a null check.
     */
    @Nullable
    private Integer currentLevel;
    @Nullable
    private String iconUrl;
    /**
     * Stored separately from l1Lines and never computed from its size, so a count of 3 can sit
     * beside a list of 2 rows or a null list.
     */
    @Nullable
    private Integer l1LineCount;
    /**
     * Holds the list reference that was passed in, without copying it; null and an empty list are
     * distinct states that readers must handle apart.
     */
    @Nullable
    private List<GrowthPlanMasterLineEntity> l1Lines;
    @Nullable
    private String levelName;
    /**
     * Three states: true, false and null for unset; using a null value directly in a condition
     * auto-unboxes it and throws NullPointerException.
     */
    @Nullable
    private Boolean masterUnlocked;
    @Nullable
    private BigDecimal maxLineRatio;
    @Nullable
    private BigDecimal maxLineRatioPct;
    /**
     * Next-level figures sit beside the current ones with no link between them; nothing requires
     * nextCommissionBoost to differ from or exceed commissionBoost.
     */
    @Nullable
    private BigDecimal nextCommissionBoost;
    @Nullable
    private String nextPrizeIconUrl;
    @Nullable
    private String nextPrizeName;
    @Nullable
    private BigDecimal nextRewardValue;
    @Nullable
    private Integer planStage;
    @Nullable
    private String prizeIconUrl;
    @Nullable
    private String prizeName;
    @Nullable
    private Integer rewardLine;
    @Nullable
    private BigDecimal rewardValue;
    @Nullable
    private String stageName;
    @Nullable
    private String stageNameEn;
    @Nullable
    private Integer subAgentCount;
    /**
     * Another three-state Boolean, set independently of upgradeEligibleDesc and upgradeProgress,
     * so the flag, its text and the progress figures are only as consistent as the values passed
     * in.
     */
    @Nullable
    private Boolean upgradeEligible;
    @Nullable
    private String upgradeEligibleDesc;
    /**
     * Nested object held by reference: changes made to it after setUpgradeProgress are seen
     * through getUpgradeProgress, and null here means nothing was set rather than empty progress.
     */
    @Nullable
    private GrowthPlanUpgradeProgressEntity upgradeProgress;
    @Nullable
    private Long userId;
    @Nullable
    private String userName;

    /**
     * Each setter stores its argument as given, null included, with no validation or copy, so
     * passing null clears the field; BigDecimal is immutable, so an amount shared between objects
     * cannot change under them.
     */
    public final void setCommissionBoost(@Nullable BigDecimal commissionBoost) {
        this.commissionBoost = commissionBoost;
    }

    public final void setConcentrationThreshold(@Nullable BigDecimal concentrationThreshold) {
        this.concentrationThreshold = concentrationThreshold;
    }

    public final void setConcentrationThresholdPct(@Nullable BigDecimal concentrationThresholdPct) {
        this.concentrationThresholdPct = concentrationThresholdPct;
    }

    public final void setCumulativeDeposit(@Nullable BigDecimal cumulativeDeposit) {
        this.cumulativeDeposit = cumulativeDeposit;
    }

    public final void setCumulativeLots(@Nullable BigDecimal cumulativeLots) {
        this.cumulativeLots = cumulativeLots;
    }

    public final void setCurrentLevel(@Nullable Integer currentLevel) {
        this.currentLevel = currentLevel;
    }

    public final void setIconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setL1LineCount(@Nullable Integer l1LineCount) {
        this.l1LineCount = l1LineCount;
    }

    public final void setL1Lines(@Nullable List<GrowthPlanMasterLineEntity> l1Lines) {
        this.l1Lines = l1Lines;
    }

    public final void setLevelName(@Nullable String levelName) {
        this.levelName = levelName;
    }

    public final void setMasterUnlocked(@Nullable Boolean masterUnlocked) {
        this.masterUnlocked = masterUnlocked;
    }

    public final void setMaxLineRatio(@Nullable BigDecimal maxLineRatio) {
        this.maxLineRatio = maxLineRatio;
    }

    public final void setMaxLineRatioPct(@Nullable BigDecimal maxLineRatioPct) {
        this.maxLineRatioPct = maxLineRatioPct;
    }

    public final void setNextCommissionBoost(@Nullable BigDecimal nextCommissionBoost) {
        this.nextCommissionBoost = nextCommissionBoost;
    }

    public final void setNextPrizeIconUrl(@Nullable String nextPrizeIconUrl) {
        this.nextPrizeIconUrl = nextPrizeIconUrl;
    }

    public final void setNextPrizeName(@Nullable String nextPrizeName) {
        this.nextPrizeName = nextPrizeName;
    }

    public final void setNextRewardValue(@Nullable BigDecimal nextRewardValue) {
        this.nextRewardValue = nextRewardValue;
    }

    public final void setPlanStage(@Nullable Integer planStage) {
        this.planStage = planStage;
    }

    public final void setPrizeIconUrl(@Nullable String prizeIconUrl) {
        this.prizeIconUrl = prizeIconUrl;
    }

    public final void setPrizeName(@Nullable String prizeName) {
        this.prizeName = prizeName;
    }

    public final void setRewardLine(@Nullable Integer rewardLine) {
        this.rewardLine = rewardLine;
    }

    public final void setRewardValue(@Nullable BigDecimal rewardValue) {
        this.rewardValue = rewardValue;
    }

    public final void setStageName(@Nullable String stageName) {
        this.stageName = stageName;
    }

    public final void setStageNameEn(@Nullable String stageNameEn) {
        this.stageNameEn = stageNameEn;
    }

    public final void setSubAgentCount(@Nullable Integer subAgentCount) {
        this.subAgentCount = subAgentCount;
    }

    public final void setUpgradeEligible(@Nullable Boolean upgradeEligible) {
        this.upgradeEligible = upgradeEligible;
    }

    public final void setUpgradeEligibleDesc(@Nullable String upgradeEligibleDesc) {
        this.upgradeEligibleDesc = upgradeEligibleDesc;
    }

    public final void setUpgradeProgress(@Nullable GrowthPlanUpgradeProgressEntity upgradeProgress) {
        this.upgradeProgress = upgradeProgress;
    }

    public final void setUserId(@Nullable Long userId) {
        this.userId = userId;
    }

    public final void setUserName(@Nullable String userName) {
        this.userName = userName;
    }

    /**
     * Getters return the field unchanged, including null for any field never set; no default value
     * stands in for a missing one.
     */
    @Nullable
    public final BigDecimal getCommissionBoost() {
        return this.commissionBoost;
    }

    @Nullable
    public final BigDecimal getConcentrationThreshold() {
        return this.concentrationThreshold;
    }

    @Nullable
    public final BigDecimal getConcentrationThresholdPct() {
        return this.concentrationThresholdPct;
    }

    @Nullable
    public final BigDecimal getCumulativeDeposit() {
        return this.cumulativeDeposit;
    }

    @Nullable
    public final BigDecimal getCumulativeLots() {
        return this.cumulativeLots;
    }

    @Nullable
    public final Integer getCurrentLevel() {
        return this.currentLevel;
    }

    @Nullable
    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Nullable
    public final Integer getL1LineCount() {
        return this.l1LineCount;
    }

    /**
     * Returns the stored list instance itself, so a caller that modifies it changes this object's
     * state too.
     */
    @Nullable
    public final List<GrowthPlanMasterLineEntity> getL1Lines() {
        return this.l1Lines;
    }

    @Nullable
    public final String getLevelName() {
        return this.levelName;
    }

    @Nullable
    public final Boolean getMasterUnlocked() {
        return this.masterUnlocked;
    }

    @Nullable
    public final BigDecimal getMaxLineRatio() {
        return this.maxLineRatio;
    }

    @Nullable
    public final BigDecimal getMaxLineRatioPct() {
        return this.maxLineRatioPct;
    }

    @Nullable
    public final BigDecimal getNextCommissionBoost() {
        return this.nextCommissionBoost;
    }

    @Nullable
    public final String getNextPrizeIconUrl() {
        return this.nextPrizeIconUrl;
    }

    @Nullable
    public final String getNextPrizeName() {
        return this.nextPrizeName;
    }

    @Nullable
    public final BigDecimal getNextRewardValue() {
        return this.nextRewardValue;
    }

    @Nullable
    public final Integer getPlanStage() {
        return this.planStage;
    }

    @Nullable
    public final String getPrizeIconUrl() {
        return this.prizeIconUrl;
    }

    @Nullable
    public final String getPrizeName() {
        return this.prizeName;
    }

    @Nullable
    public final Integer getRewardLine() {
        return this.rewardLine;
    }

    @Nullable
    public final BigDecimal getRewardValue() {
        return this.rewardValue;
    }

    @Nullable
    public final String getStageName() {
        return this.stageName;
    }

    @Nullable
    public final String getStageNameEn() {
        return this.stageNameEn;
    }

    @Nullable
    public final Integer getSubAgentCount() {
        return this.subAgentCount;
    }

    @Nullable
    public final Boolean getUpgradeEligible() {
        return this.upgradeEligible;
    }

    @Nullable
    public final String getUpgradeEligibleDesc() {
        return this.upgradeEligibleDesc;
    }

    /**
     * May return null, so chained reads such as getUpgradeProgress().getDeposit() need a null
     * check at each step.
     */
    @Nullable
    public final GrowthPlanUpgradeProgressEntity getUpgradeProgress() {
        return this.upgradeProgress;
    }

    @Nullable
    public final Long getUserId() {
        return this.userId;
    }

    @Nullable
    public final String getUserName() {
        return this.userName;
    }
}
