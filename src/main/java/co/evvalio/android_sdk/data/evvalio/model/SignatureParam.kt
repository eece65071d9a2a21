/*
 * Plain holder pairing an Algorithm with a sortParams flag, with no serialization annotations.
 */
package co.evvalio.android_sdk.data.evvalio.model

import co.evvalio.android_sdk.data.common.encoder.Algorithm

data class SignatureParam(
    val algorithm: Algorithm,
    val sortParams : Boolean
)
