package co.evvalio.android_sdk.data.three_ds.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the response to a 3DS warning payload: a status
 * and whether the transaction should be aborted.
 */
@Serializable
data class ThreeDsWarningResponseDto(
    val status: Int,
    @SerialName("abort_transaction")
    val abortTransaction: Int
)
