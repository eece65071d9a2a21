/*
 * Serializable holder for an optional level name, defaulting to null.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class ApplicantReviewDto(
    val levelName: String? = null
)
