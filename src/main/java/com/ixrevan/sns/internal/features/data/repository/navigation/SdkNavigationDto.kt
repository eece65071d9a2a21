package com.ixrevan.sns.internal.features.data.repository.navigation

import kotlinx.serialization.Serializable

/**
 * Missing flags deserialize to null, and the mapper turns them into false.
 */
@Serializable
internal data class SdkNavigationDto(
    val canGoBack: Boolean? = null,
    val canGoForward: Boolean? = null,
    val canSkip: Boolean? = null
)
