/*
 * Exposes a single injectable action that passes an Android Context to the 3DS repository's clear
 * operation.
 */
package co.evvalio.android_sdk.domain.three_ds.usecase

import android.content.Context
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository
import javax.inject.Inject

class ClearSDKUseCase @Inject constructor(
    private val threeDSRepository: ThreeDSRepository
) {
    fun clear(context: Context) {
        threeDSRepository.clear(context)
    }
}
