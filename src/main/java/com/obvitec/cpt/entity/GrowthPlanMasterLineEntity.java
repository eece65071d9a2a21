/*
 * Mutable holder for one account line in a growth-plan master view. It pairs user and account
 * identifiers with a lots figure, a master flag and two ratio values. All fields are @Nullable and
 * no defaults are applied. ratio and ratioPct are stored independently; the class never converts
 * one into the other, so callers must keep them consistent.
 */
package com.obvitec.cpt.entity;

import java.math.BigDecimal;

import org.jetbrains.annotations.Nullable;

public final class GrowthPlanMasterLineEntity {

    @Nullable
    private Long accountId;
    @Nullable
    private BigDecimal lots;
    @Nullable
    private Boolean master;
    /**
     * Kept alongside ratioPct with no link between them; updating one through its setter leaves
     * the other unchanged.
     */
    @Nullable
    private BigDecimal ratio;
    @Nullable
    private BigDecimal ratioPct;
    @Nullable
    private Long userId;
    @Nullable
    private String userName;

    @Nullable
    public final Long getAccountId() {
        return this.accountId;
    }

    @Nullable
    public final BigDecimal getLots() {
        return this.lots;
    }

    /**
     * Returns a nullable Boolean under an is-prefix; unboxing a null result throws
     * NullPointerException, so test it with Boolean.TRUE.equals.
     */
    @Nullable
    public final Boolean isMaster() {
        return this.master;
    }

    @Nullable
    public final BigDecimal getRatio() {
        return this.ratio;
    }

    @Nullable
    public final BigDecimal getRatioPct() {
        return this.ratioPct;
    }

    @Nullable
    public final Long getUserId() {
        return this.userId;
    }

    @Nullable
    public final String getUserName() {
        return this.userName;
    }

    public final void setAccountId(@Nullable Long accountId) {
        this.accountId = accountId;
    }

    public final void setLots(@Nullable BigDecimal lots) {
        this.lots = lots;
    }

    public final void setMaster(@Nullable Boolean master) {
        this.master = master;
    }

    public final void setRatio(@Nullable BigDecimal ratio) {
        this.ratio = ratio;
    }

    public final void setRatioPct(@Nullable BigDecimal ratioPct) {
        this.ratioPct = ratioPct;
    }

    public final void setUserId(@Nullable Long userId) {
        this.userId = userId;
    }

    public final void setUserName(@Nullable String userName) {
        this.userName = userName;
    }
}
