package com.obvitec.cpt.entity

/**
 * value is kept as text, and nothing here checks it against minValue and maxValue.
 * Java code reads the annotated properties through the getter names given by @JvmName.
 */
data class IndicatorParmsEntity(
    @get:JvmName("getNameAlias") val name: String,
    @get:JvmName("getValueAlias") var value: String,
    val minValue: Int,
    val maxValue: Int,
    val defaultValue: Int,
    @get:JvmName("isShowAlias") var isShow: Boolean = true,
)
