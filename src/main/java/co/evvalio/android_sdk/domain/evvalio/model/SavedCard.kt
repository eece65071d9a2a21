/*
 * One saved card: ids, a nullable cardholder, a LocalDate expiration and the ccn string.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import java.time.LocalDate

data class SavedCard(
    val id: String,
    val cardholder: String?,
    val expirationDate: LocalDate,
    val transactionId: String,
    val ccn: String
)
