/*
 * Serializable failure payload holding a status and error message; a missing error_code decodes to
 * null.
 */
package co.evvalio.android_sdk.data.evvalio.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class AuthorizePaymentFailedDto(
    val status: Int,
    @SerialName("error_code")
    val errorCode: Int? = null,
    @SerialName("error_message")
    val errorMessage: String,
)
