/*
 * Immutable pair of success and failure URLs, both non-null.
 */
package co.evvalio.android_sdk.domain.instant_bank_transfer.model

data class ReturnUrls(
    val successUrl: String,
    val failedUrl: String
)
