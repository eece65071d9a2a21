/*
 * Serializable total-price status enum whose only constant is FINAL.
 */
package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

@Serializable
enum class TotalPriceStatus {
    FINAL
}
