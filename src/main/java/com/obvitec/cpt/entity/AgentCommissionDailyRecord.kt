/*
 * Holds one agent commission record as an immutable value with no behaviour; times stay strings
 * and amounts are Double.
 */
package com.obvitec.cpt.entity

/**
 * Every field is nullable and defaults to null, so callers may pass any subset by name; generated
 * equals and copy cover all 23 fields.
 */
data class AgentCommissionDailyRecord(
    val id: Long? = null,
    val accountId: Long? = null,
    val businessType: String? = null,
    val businessTypeDesc: String? = null,
    val userId: Long? = null,
    val userName: String? = null,
    val amount: Double? = null,
    val commissionType: Int? = null,
    val usdAmount: Double? = null,
    val transactionId: String? = null,
    val status: Int? = null,
    val createTime: String? = null,
    val modifyTime: String? = null,
    val settlementTime: String? = null,
    val budgeSeq: String? = null,
    val parentSale: Long? = null,
    val parentSaleUserId: Long? = null,
    val parentSaleName: String? = null,
    val userIdPath: String? = null,
    val currency: String? = null,
    val settleType: Int? = null,
    val settleTypeDesc: String? = null,
    val amountDesc: String? = null
)
