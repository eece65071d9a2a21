/*
 * Serializable move request with only a version, which may be null and has no default.
 */
package com.ixrevan.sns.internal.features.data.repository.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class ServerNavigationMoveRequest(
    val version: String?
)
