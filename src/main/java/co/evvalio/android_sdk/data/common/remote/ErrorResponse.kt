package co.evvalio.android_sdk.data.common.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A data transfer object (DTO) representing a standard error response from the API.
 *
 * Maps the expected JSON structure from an error response, including the status and error details.
 *
 * @property status The status code returned by the server.
 * @property message A description of the error.
 * @property code An error code returned by the API.
 */
@Serializable
internal data class ErrorResponse(
    val status: Int,
    @SerialName("error_message")
    val message: String? = null,
    @SerialName("error_code")
    val code: Int? = null
)
