package com.obvitec.cpt.entity

/**
 * LinkedHashMap keeps params in insertion order, so iteration follows the order they were added.
 */
data class IndicatorSettingEntity(
    var name: String,
    val isMain: Boolean,
    var params: LinkedHashMap<String, IndicatorParmsEntity>,
)
