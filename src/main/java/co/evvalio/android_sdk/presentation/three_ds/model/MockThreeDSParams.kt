/*
 * Serializable pair of 3DS transaction details and an unparsed JSON process response.
 */
package co.evvalio.android_sdk.presentation.three_ds.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class MockThreeDSParams(
    val params: ThreeDSTransactionParams,
    val processResponse: JsonElement
)
