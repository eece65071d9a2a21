package com.obvitec.cpt.entity

/**
 * value is kept as text, and nothing here checks it against minValue and maxValue.
 */
data class IndicatorParmsEntity(
    val name: String,
    var value: String,
    val minValue: Int,
    val maxValue: Int,
    val defaultValue: Int,
    var isShow: Boolean = true,
)
