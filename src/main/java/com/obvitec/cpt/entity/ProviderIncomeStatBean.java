/*
 * Read-only pending and settled income totals as BigDecimal, each null if never assigned.
 */
package com.obvitec.cpt.entity;

import java.math.BigDecimal;

/**
 * 收入统计
 */
public class ProviderIncomeStatBean {
    private BigDecimal pendingTotal;
    private BigDecimal settledTotal;

    public BigDecimal getPendingTotal() {
        return pendingTotal;
    }

    public BigDecimal getSettledTotal() {
        return settledTotal;
    }
}
