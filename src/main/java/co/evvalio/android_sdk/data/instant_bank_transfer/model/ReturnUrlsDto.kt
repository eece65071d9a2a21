/*
 * Serializable set of nullable redirect and notification URLs, each mapped to its snake_case JSON
 * key.
 */
package co.evvalio.android_sdk.data.instant_bank_transfer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReturnUrlsDto(
    @SerialName("success_url") val successUrl: String?,
    @SerialName("return_url") val returnUrl: String?,
    @SerialName("failed_url") val failedUrl: String?,
    @SerialName("notification_url") val notificationUrl: String?,
)
