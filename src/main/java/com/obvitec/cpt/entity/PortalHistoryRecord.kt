/*
 * Holds one record decoded from JSON by Gson, with each field bound to the key named in its
 * annotation. Every property is nullable and defaults to null, so a key absent from the payload is
 * left null.
 */
package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Prices, lots, profit and fees stay as strings and are never parsed, while only tp and sl are
 * read as BigDecimal and cmd as Int, so a non-numeric value in those three fails the decode.
 * parentSaleName accepts either "parentSaleName" or "parentSaleStr".
 */
data class PortalHistoryRecord(
    @SerializedName("ticket") val ticket: String? = null,
    @SerializedName("login") val login: String? = null,
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("symbol") val symbol: String? = null,
    @SerializedName("cmd") val cmd: Int? = null,
    @SerializedName("cmdDesc") val cmdDesc: String? = null,
    @SerializedName("stdLots") val stdLots: String? = null,
    @SerializedName("openTime") val openTime: String? = null,
    @SerializedName("closeTime") val closeTime: String? = null,
    @SerializedName("openPrice") val openPrice: String? = null,
    @SerializedName("closePrice") val closePrice: String? = null,
    @SerializedName("profit") val profit: String? = null,
    @SerializedName("storage") val storage: String? = null,
    @SerializedName("commission") val commission: String? = null,
    @SerializedName("parentSale") val parentSale: String? = null,
    @SerializedName(value = "parentSaleName", alternate = ["parentSaleStr"]) val parentSaleName: String? = null,
    @SerializedName("businessType") val businessType: String? = null,
    @SerializedName("baseCurrency") val baseCurrency: String? = null,
    @SerializedName("parentSaleUserName") val parentSaleUserName: String? = null,
    @SerializedName("parentAgent") val parentAgent: String? = null,
    @SerializedName("parentAgentName") val parentAgentName: String? = null,
    @SerializedName("parentAgentUserName") val parentAgentUserName: String? = null,
    @SerializedName("tp") val tp: BigDecimal? = null,
    @SerializedName("sl") val sl: BigDecimal? = null,
)
