/*
 * Wraps a nullable list of symbol entries with a total lots figure that defaults to 0.0.
 */
package com.obvitec.cpt.entity

data class SymbolPreferResponseEntity(
    val preferRspList: List<SymbolPreferItemEntity>? = null,
    val totalLots: Double = 0.0
)
