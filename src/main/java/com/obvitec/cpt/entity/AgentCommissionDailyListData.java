/*
 * Extends the generic paged list bean for daily commission records with two pairs of optional
 * totals, each pair read from a long and a short JSON key. The "effective" getters merge each pair
 * into one value, so display code does not need to know which key the server sent.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.http.model.HttpListData;

import org.jetbrains.annotations.Nullable;

public final class AgentCommissionDailyListData extends HttpListData.ListBean<AgentCommissionDailyRecord> {

    @SerializedName("totalCommissionAmount")
    @Nullable
    private Double totalCommissionAmount;

    @SerializedName("pageCommissionAmount")
    @Nullable
    private Double pageCommissionAmount;

    @SerializedName("totalComAmount")
    @Nullable
    private Double totalComAmount;

    @SerializedName("pageComAmount")
    @Nullable
    private Double pageComAmount;

    public AgentCommissionDailyListData() {
    }

    @Nullable
    public final Double getPageComAmount() {
        return this.pageComAmount;
    }

    @Nullable
    public final Double getPageCommissionAmount() {
        return this.pageCommissionAmount;
    }

    @Nullable
    public final Double getTotalComAmount() {
        return this.totalComAmount;
    }

    @Nullable
    public final Double getTotalCommissionAmount() {
        return this.totalCommissionAmount;
    }

    /**
     * Prefers `pageCommissionAmount` and falls back to `pageComAmount` only when the former is
     * null. With 10.0 and 12.5 the result is 10.0, with null and 12.5 it is 12.5, and with both
     * null it is null.
     */
    @Nullable
    public final Double getEffectivePageCommissionAmount() {
        Double pageCommissionAmount = this.pageCommissionAmount;
        return pageCommissionAmount == null ? this.pageComAmount : pageCommissionAmount;
    }

    /**
     * Uses the same rule for the totals. A `totalCommissionAmount` of 0.0 is not null, so it wins
     * even over a non-zero `totalComAmount`.
     */
    @Nullable
    public final Double getEffectiveTotalCommissionAmount() {
        Double totalCommissionAmount = this.totalCommissionAmount;
        return totalCommissionAmount == null ? this.totalComAmount : totalCommissionAmount;
    }

    public final void setPageComAmount(@Nullable Double pageComAmount) {
        this.pageComAmount = pageComAmount;
    }

    public final void setPageCommissionAmount(@Nullable Double pageCommissionAmount) {
        this.pageCommissionAmount = pageCommissionAmount;
    }

    public final void setTotalComAmount(@Nullable Double totalComAmount) {
        this.totalComAmount = totalComAmount;
    }

    public final void setTotalCommissionAmount(@Nullable Double totalCommissionAmount) {
        this.totalCommissionAmount = totalCommissionAmount;
    }
}
