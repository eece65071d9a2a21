package com.ixrevan.sns.internal.features.data.model.geo

import kotlinx.serialization.Serializable

/** A device location fix: coordinates, accuracy in meters and the fix time in epoch ms. */
@Serializable
data class GeoLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val timestamp: Long,
)

/** The address the server found for a location. */
@Serializable
data class GeoLocationResponse(
    val country: String? = null,
    val town: String? = null,
    val street: String? = null,
    val postCode: String? = null,
)
