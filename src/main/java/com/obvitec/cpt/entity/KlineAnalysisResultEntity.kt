package com.obvitec.cpt.entity

/**
 * Both fields are non-null, so each must be supplied at construction.
 * Java code reads the annotated properties through the getter names given by @JvmName.
 */
data class KlineAnalysisResultEntity(
    @get:JvmName("getIndicatorValue") val indicator: String,
    @get:JvmName("getResultValue") val result: String,
)
