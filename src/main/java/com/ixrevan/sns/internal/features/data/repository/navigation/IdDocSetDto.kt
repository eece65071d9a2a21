/*
 * Serializable document-set details: three optional strings, each null when the input omits it.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class IdDocSetDto(
    val videoRequired: String? = null,
    val questionnaireDefId: String? = null,
    val captureMode: String? = null
)
