/*
 * Holds one measured requirement as nullable parts: baseline, current, target, remain, progressPct
 * and a reached flag. Each part is set on its own, and nothing here computes remain or progressPct
 * from the others or sets reached from them, so they agree only when they are set together.
 */
package com.obvitec.cpt.entity;

import java.math.BigDecimal;

import org.jetbrains.annotations.Nullable;

public final class GrowthPlanProgressMetricEntity {
    @Nullable
    private BigDecimal baseline;
    @Nullable
    private BigDecimal current;
    @Nullable
    private BigDecimal progressPct;
    @Nullable
    private Boolean reached;
    @Nullable
    private BigDecimal remain;
    @Nullable
    private BigDecimal target;

    public final void setBaseline(@Nullable BigDecimal baseline) {
        this.baseline = baseline;
    }

    public final void setCurrent(@Nullable BigDecimal current) {
        this.current = current;
    }

    public final void setProgressPct(@Nullable BigDecimal progressPct) {
        this.progressPct = progressPct;
    }

    /**
     * Boxed Boolean: null is a third state besides true and false, and auto-unboxing a null value
     * throws NullPointerException.
     */
    public final void setReached(@Nullable Boolean reached) {
        this.reached = reached;
    }

    public final void setRemain(@Nullable BigDecimal remain) {
        this.remain = remain;
    }

    public final void setTarget(@Nullable BigDecimal target) {
        this.target = target;
    }

    @Nullable
    public final BigDecimal getBaseline() {
        return this.baseline;
    }

    @Nullable
    public final BigDecimal getCurrent() {
        return this.current;
    }

    @Nullable
    public final BigDecimal getProgressPct() {
        return this.progressPct;
    }

    @Nullable
    public final Boolean getReached() {
        return this.reached;
    }

    @Nullable
    public final BigDecimal getRemain() {
        return this.remain;
    }

    @Nullable
    public final BigDecimal getTarget() {
        return this.target;
    }
}
