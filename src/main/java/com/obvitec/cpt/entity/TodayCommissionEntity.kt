/*
 * Four nullable string fields; any may be absent, so callers must null-check.
 */
package com.obvitec.cpt.entity

data class TodayCommissionEntity(
    val todayReturn: String?, val todayReturnCNY: String? , val percent: String?, val recent90Amount: String?
)
