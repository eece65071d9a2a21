/*
 * Serializable server step. stepType has no default, so decoding fails without it, while the set
 * type, restriction and set details are optional.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation

import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionDto
import kotlinx.serialization.Serializable

@Serializable
internal data class SdkStepDto(
    val stepType: String,
    val idDocSetType: String? = null,
    val restriction: RestrictionDto? = null,
    val idDocSet: IdDocSetDto? = null
)
