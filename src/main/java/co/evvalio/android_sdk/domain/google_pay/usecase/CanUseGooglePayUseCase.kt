/*
 * Suspends while asking the Google Pay repository whether Google Pay is usable, and returns its
 * answer unchanged.
 */
package co.evvalio.android_sdk.domain.google_pay.usecase

import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository
import javax.inject.Inject

class CanUseGooglePayUseCase @Inject constructor(
    private val googlePayRepository: GooglePayRepository
) {
    suspend fun fetchCanUse(): Boolean {
        return googlePayRepository.fetchCanUseGooglePay()
    }
}
