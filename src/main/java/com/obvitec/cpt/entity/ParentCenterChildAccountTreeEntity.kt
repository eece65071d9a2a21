/*
 * Models one account node of a tree; child nests nodes of the same type, so a whole hierarchy is
 * one recursive value.
 */
package com.obvitec.cpt.entity

/**
 * All fields default to null, so readers must null-check each one.
 */
data class ParentCenterChildAccountTreeEntity(
    val id: Long? = null,
    val login: Long? = null,
    val accountType: Int? = null,
    val businessType: String? = null,
    val baseCurrency: String? = null,
    val userName: String? = null,
    val agentLevelName: String? = null,
    val businessTypeDesc: String? = null,
    val accountCurrency: String? = null,
    val balance: Double? = null, // 可能为 null
    val equity: Double? = null, // 可能为 null
    val agentCommissionData: String? = null, // 可能为 null
    val exCommissionData: String? = null,
    val child: List<ParentCenterChildAccountTreeEntity>? = null
)
