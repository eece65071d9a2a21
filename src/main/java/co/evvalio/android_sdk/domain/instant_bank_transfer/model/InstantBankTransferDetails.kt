/*
 * Immutable value grouping a transfer's start URL, return URLs, merchant ID and nullable cif.
 */
package co.evvalio.android_sdk.domain.instant_bank_transfer.model

data class InstantBankTransferDetails(
    val startUrl: String,
    val returnUrls: ReturnUrls,
    val merchantId: String,
    val cif: String?
)
