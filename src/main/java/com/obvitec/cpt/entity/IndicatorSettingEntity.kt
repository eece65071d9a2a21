package com.obvitec.cpt.entity

/**
 * LinkedHashMap keeps params in insertion order, so iteration follows the order they were added.
 * Java code reads the annotated properties through the getter names given by @JvmName.
 */
data class IndicatorSettingEntity(
    @get:JvmName("getNameAlias") var name: String,
    @get:JvmName("isMainAlias") val isMain: Boolean,
    @get:JvmName("getParamsAlias") var params: LinkedHashMap<String, IndicatorParmsEntity>,
)
