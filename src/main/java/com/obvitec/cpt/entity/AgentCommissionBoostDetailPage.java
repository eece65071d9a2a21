/*
 * Holds one page of boost detail records with paging counters and, at both page level and total
 * level, lots, volume, USD amount and boost USD amount. Every field is a nullable boxed value set
 * and read as is. No sums are computed here, so the page and total figures agree with the records
 * only as far as the supplied values do.
 */
package com.obvitec.cpt.entity;

import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AgentCommissionBoostDetailPage {

    /**
     * current, pages, size and total are independent Integers. For instance, total 45 with size 20
     * would imply 3 pages, but pages keeps whatever value was set.
     */
    @Nullable
    private Integer current;
    @Nullable
    private BigDecimal pageBoostUsdAmount;
    /**
     * Lots are BigDecimal while pageVolume and totalVolume are Integer. A volume therefore needs a
     * null check before it is unboxed for int arithmetic, whereas lots need BigDecimal methods.
     */
    @Nullable
    private BigDecimal pageLots;
    /**
     * pageUsdAmount and totalUsdAmount sit beside the boost USD amounts. The class keeps no
     * relation between a base amount and its boost.
     */
    @Nullable
    private BigDecimal pageUsdAmount;
    @Nullable
    private Integer pageVolume;
    @Nullable
    private Integer pages;
    @Nullable
    private List<AgentCommissionBoostDetailRecord> records;
    @Nullable
    private Integer size;
    @Nullable
    private Integer total;
    /**
     * Compare BigDecimal totals with compareTo, since equals also weighs scale and would call 10.0
     * and 10.00 unequal.
     */
    @Nullable
    private BigDecimal totalBoostUsdAmount;
    @Nullable
    private BigDecimal totalLots;
    @Nullable
    private BigDecimal totalUsdAmount;
    /**
     * An Integer holds at most 2147483647, so this type gives no wider range for a total volume.
     */
    @Nullable
    private Integer totalVolume;

    @Nullable
    public final Integer getCurrent() {
        return this.current;
    }

    public final void setCurrent(@Nullable Integer current) {
        this.current = current;
    }

    @Nullable
    public final BigDecimal getPageBoostUsdAmount() {
        return this.pageBoostUsdAmount;
    }

    public final void setPageBoostUsdAmount(@Nullable BigDecimal pageBoostUsdAmount) {
        this.pageBoostUsdAmount = pageBoostUsdAmount;
    }

    @Nullable
    public final BigDecimal getPageLots() {
        return this.pageLots;
    }

    public final void setPageLots(@Nullable BigDecimal pageLots) {
        this.pageLots = pageLots;
    }

    @Nullable
    public final BigDecimal getPageUsdAmount() {
        return this.pageUsdAmount;
    }

    public final void setPageUsdAmount(@Nullable BigDecimal pageUsdAmount) {
        this.pageUsdAmount = pageUsdAmount;
    }

    @Nullable
    public final Integer getPageVolume() {
        return this.pageVolume;
    }

    public final void setPageVolume(@Nullable Integer pageVolume) {
        this.pageVolume = pageVolume;
    }

    @Nullable
    public final Integer getPages() {
        return this.pages;
    }

    public final void setPages(@Nullable Integer pages) {
        this.pages = pages;
    }

    @Nullable
    public final List<AgentCommissionBoostDetailRecord> getRecords() {
        return this.records;
    }

    public final void setRecords(@Nullable List<AgentCommissionBoostDetailRecord> records) {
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
    public final BigDecimal getTotalBoostUsdAmount() {
        return this.totalBoostUsdAmount;
    }

    public final void setTotalBoostUsdAmount(@Nullable BigDecimal totalBoostUsdAmount) {
        this.totalBoostUsdAmount = totalBoostUsdAmount;
    }

    @Nullable
    public final BigDecimal getTotalLots() {
        return this.totalLots;
    }

    public final void setTotalLots(@Nullable BigDecimal totalLots) {
        this.totalLots = totalLots;
    }

    @Nullable
    public final BigDecimal getTotalUsdAmount() {
        return this.totalUsdAmount;
    }

    public final void setTotalUsdAmount(@Nullable BigDecimal totalUsdAmount) {
        this.totalUsdAmount = totalUsdAmount;
    }

    @Nullable
    public final Integer getTotalVolume() {
        return this.totalVolume;
    }

    public final void setTotalVolume(@Nullable Integer totalVolume) {
        this.totalVolume = totalVolume;
    }
}
