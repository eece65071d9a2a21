/*
 * Returns the repository's allowed payment method String unchanged, through a plain,
 * non-suspending call.
 */
package co.evvalio.android_sdk.domain.google_pay.usecase

import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository
import javax.inject.Inject

class GetAllowedPaymentMethodsUseCase @Inject constructor(
    private val googlePayRepository: GooglePayRepository
) {

    fun get(): String {
        return googlePayRepository.getAllowedPaymentMethod()
    }
}
