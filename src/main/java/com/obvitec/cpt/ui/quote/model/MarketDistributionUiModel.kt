/*
 * Gathers down, flat and up counts and their percentages, per-bucket counts and a total, stamped
 * with an update time.
 */
package com.obvitec.cpt.ui.quote.model

data class MarketDistributionUiModel(
    val updatedAtMillis: Long,
    val buckets: List<BucketItem>,
    val downCount: Int,
    val downPercent: Float,
    val flatCount: Int,
    val upCount: Int,
    val upPercent: Float,
    val totalCount: Int
)
