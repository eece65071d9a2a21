/*
 * Holds one price alert as flat nullable fields with null defaults, pairing each numeric code
 * (alert type, frequency, price side) with its display name and keeping times as strings.
 */
package com.obvitec.cpt.entity

data class PriceAlertDto(
    val id: Long? = null,
    val symbol: String? = null,
    val alertType: Int? = null,
    val alertTypeName: String? = null,
    val frequency: Int? = null,
    val frequencyName: String? = null,
    val priceSide: Int? = null,
    val priceSideName: String? = null,
    val inputValue: String? = null,
    val status: Int? = null,
    val createTime: String? = null,
    val expireTime: String? = null,
    val lastPushTime: String? = null,
    val env: String? = null,
    val platform: Int? = null,
)
