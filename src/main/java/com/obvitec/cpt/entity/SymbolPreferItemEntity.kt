/*
 * One symbol's entry, with percent kept as text and lots defaulting to 0.0.
 */
package com.obvitec.cpt.entity

data class SymbolPreferItemEntity(
    val symbol: String? = null,
    val percent: String? = null,
    val lots: Double = 0.0
)
