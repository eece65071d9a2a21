package co.evvalio.android_sdk.domain.three_ds.model

/**
 * Configuration data required to initialize the 3-D Secure SDK.
 */
data class ThreeDSSdkInitConfigDO(
    val license: String,
    val protocolVersion: String,
    val rid: String,
    val kid: String,
    val publicKey: String,
    val ca: String,
    val caG2: String,
    val appSignature: String
)
