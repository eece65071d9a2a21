/*
 * Holds one page of daily boost records with paging counters and two boost amounts, one for the
 * page and one total. Every field is a nullable boxed value. The Nullable annotations only inform
 * tooling, so assigning a null Integer to an int throws a NullPointerException when it unboxes.
 */
package com.obvitec.cpt.entity;

import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AgentCommissionBoostDailyPage {

    /**
     * Nothing here derives pages from total and size or checks current against pages. All four are
     * stored exactly as set.
     */
    @Nullable
    private Integer current;
    /**
     * Amounts are BigDecimal, so equality checks should use compareTo. equals also compares scale
     * and treats 1.0 and 1.00 as different.
     */
    @Nullable
    private BigDecimal pageBoostAmount;
    @Nullable
    private Integer pages;
    @Nullable
    private List<AgentCommissionBoostDailyRecord> records;
    @Nullable
    private Integer size;
    @Nullable
    private Integer total;
    @Nullable
    private BigDecimal totalBoostAmount;

    @Nullable
    public final Integer getCurrent() {
        return this.current;
    }

    public final void setCurrent(@Nullable Integer current) {
        this.current = current;
    }

    @Nullable
    public final BigDecimal getPageBoostAmount() {
        return this.pageBoostAmount;
    }

    public final void setPageBoostAmount(@Nullable BigDecimal pageBoostAmount) {
        this.pageBoostAmount = pageBoostAmount;
    }

    @Nullable
    public final Integer getPages() {
        return this.pages;
    }

    public final void setPages(@Nullable Integer pages) {
        this.pages = pages;
    }

    @Nullable
    public final List<AgentCommissionBoostDailyRecord> getRecords() {
        return this.records;
    }

    public final void setRecords(@Nullable List<AgentCommissionBoostDailyRecord> records) {
        this.records = records;
    }

    @Nullable
    public final Integer getSize() {
        return this.size;
    }

    public final void setSize(@Nullable Integer size) {
        this.size = size;
    }

    @Nullable
    public final Integer getTotal() {
        return this.total;
    }

    public final void setTotal(@Nullable Integer total) {
        this.total = total;
    }

    @Nullable
    public final BigDecimal getTotalBoostAmount() {
        return this.totalBoostAmount;
    }

    public final void setTotalBoostAmount(@Nullable BigDecimal totalBoostAmount) {
        this.totalBoostAmount = totalBoostAmount;
    }
}
