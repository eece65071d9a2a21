package com.obvitec.cpt.entity

/**
 * balance : null
 */
data class FinanceAccountAgentTotalEntity(
    val balance: String? = null
)
