/*
 * Typed stored price alert with enum fields, an enabled flag and epoch-millisecond timestamps;
 * expireAt is derived from createdAt unless given.
 */
package com.obvitec.cpt.entity

data class PriceAlertEntity(
    val id: Long,
    val symbol: String,
    val symbolName: String,
    val category: PriceAlertCategory,
    val priceSide: PriceAlertPriceSide,
    val alertType: PriceAlertType,
    val triggerValue: String,
    val computedTriggerPrice: String? = null,
    val frequency: PriceAlertFrequency,
    val enabled: Boolean = true,
    val createdAt: Long = System.currentTimeMillis(),
    // Expiry defaults to 30 days after creation.
    val expireAt: Long = createdAt + THIRTY_DAYS_MS,
) {
    companion object {
        const val MAX_PER_SYMBOL = 10
        /**
         * 30 × 86,400,000 ms = 2,592,000,000 ms; the L suffix keeps the product in Long.
         */
        private const val THIRTY_DAYS_MS = 30L * 24 * 60 * 60 * 1000
    }
}
