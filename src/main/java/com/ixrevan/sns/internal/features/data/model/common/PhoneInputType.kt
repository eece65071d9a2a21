package com.ixrevan.sns.internal.features.data.model.common

/**
 * Where a phone step takes its starting number from, and whether that number may be edited.
 */
interface PhoneInputType {
    val phone: String?
    val phoneLocked: Boolean
}
