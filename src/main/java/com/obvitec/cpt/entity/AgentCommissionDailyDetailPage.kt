/*
 * Carries one page of daily detail records, paging counts and two summary records of the same
 * type; every field defaults to null.
 */
package com.obvitec.cpt.entity

data class AgentCommissionDailyDetailPage(
    val records: List<AgentCommissionDailyDetailRecord>? = null,
    val total: Int? = null,
    val size: Int? = null,
    val current: Int? = null,
    val pages: Int? = null,
    val pageSummary: AgentCommissionDailyDetailRecord? = null,
    val totalSummary: AgentCommissionDailyDetailRecord? = null
)
