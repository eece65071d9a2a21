/*
 * Carries one page of report records together with its paging counters, all of them optional.
 */
package com.obvitec.cpt.entity

/**
 * Both the list and each of its elements may be null, so callers must check each row before
 * reading it.
 */
data class AgentCommissionDailyAgentAccountReportPage(
    val records: List<AgentCommissionDailyAgentAccountReportRecord?>? = null,
    val total: Int? = null,
    val size: Int? = null,
    val current: Int? = null,
    val pages: Int? = null,
    val total1: String? = null,
    val total2: String? = null
)
