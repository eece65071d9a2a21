/*
 * Holds one cashback row as preformatted strings, plus statusCompleted as a Boolean next to
 * statusText.
 */
package com.obvitec.cpt.entity

data class ParentCenterDirectCustomerCashbackRecord(
    val customerLine: String,
    val cashbackAmountUsd: String,
    val statusText: String,
    val statusCompleted: Boolean,
    val transferTime: String,
    val orderNo: String
)
