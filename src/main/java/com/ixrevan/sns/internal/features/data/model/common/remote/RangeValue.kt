package com.ixrevan.sns.internal.features.data.model.common.remote

import kotlinx.serialization.Serializable

/** A numeric range, both ends included. */
@Serializable
data class RangeValue(val min: Double, val max: Double)
