/*
 * Describes one report row that links an agent user to a customer user and account, with status,
 * percentage and timestamps kept as raw values.
 */
package com.obvitec.cpt.entity

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields.
 */
data class AgentCommissionDailyAgentAccountReportRecord(
    val id: Long? = null,
    val agentUserId: Long? = null,
    val agentUserName: String? = null,
    val cusUserId: Long? = null,
    val cusUserName: String? = null,
    val cusAccountId: String? = null,
    val backPercent: String? = null,
    val cusStatus: Int? = null,
    val createTime: String? = null,
    val modifyTime: String? = null,
    val canModify: Boolean? = null,
    val cusStatusDesc: String? = null
)
