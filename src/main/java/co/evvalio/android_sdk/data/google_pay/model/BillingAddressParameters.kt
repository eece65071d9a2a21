package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

/**
 * Parameters for billing address request
 */
@Serializable
class BillingAddressParameters(
    val format: String = "FULL"
)
