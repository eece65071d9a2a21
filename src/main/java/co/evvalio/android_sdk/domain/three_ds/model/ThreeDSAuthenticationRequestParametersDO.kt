/*
 * Value holder of read-only properties grouping SDK identifiers, transaction ids, the
 * authentication request and a Long timestamp.
 */
package co.evvalio.android_sdk.domain.three_ds.model

data class ThreeDSAuthenticationRequestParametersDO(
    val sdkReferenceNumber: String,
    val sdkAppID: String,
    val authRequest: String,
    val transactionId: String,
    val sdkTransactionId: String,
    val timestamp: Long
)
