package co.evvalio.android_sdk.domain.three_ds.model

import kotlinx.serialization.json.JsonElement

/**
 * Response of a 3DS initialisation.
 *
 * There are three types of possible results:
 *
 * - [ResponseFrictionless]
 * - [ResponseRequireThreeDS]
 * - [ResponseMockThreeDS]
 */
sealed class ThreeDSInitResponseDO(val processResponse: JsonElement)
