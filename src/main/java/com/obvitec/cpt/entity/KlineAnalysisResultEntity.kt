package com.obvitec.cpt.entity

/**
 * Both fields are non-null, so each must be supplied at construction.
 */
data class KlineAnalysisResultEntity(
    val indicator: String,
    val result: String,
)
