package co.evvalio.android_sdk.data.google_pay.model

import kotlinx.serialization.Serializable

/**
 * Base request for Google Pay API
 */
@Serializable
open class BaseRequest(
    val apiVersion: Int = 2,
    val apiVersionMinor: Int = 0
)
