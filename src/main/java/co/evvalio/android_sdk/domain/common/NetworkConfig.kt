/*
 * Holds the Retrofit base URL, a 3DS mock flag and the Google Pay settings.
 */
package co.evvalio.android_sdk.domain.common

data class NetworkConfig(
    val environmentUrl: String,
    val mockThreeDS: Boolean,
    val googlePayConfig: GooglePayConfig,
)
