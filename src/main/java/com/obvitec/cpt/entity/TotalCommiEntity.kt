/*
 * Holds a single non-null totalCommission, kept as text rather than a number.
 */
package com.obvitec.cpt.entity

data class TotalCommiEntity(
    val totalCommission: String
)
