/*
 * Pairs the 3DS transaction parameters with the SDK init config as one immutable value.
 */
package co.evvalio.android_sdk.domain.evvalio.model

import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSdkInitConfigDO

data class ThreeDSParamsDO(
    val transactionParams: ThreeDSTransactionParamsDO,
    val sdkInitConfig: ThreeDSSdkInitConfigDO
)
