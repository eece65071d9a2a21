/*
 * Sends the given security warnings to the repository's sendWarnings and returns that Result
 * unchanged; the caller reads shouldAbort from the result.
 */
package co.evvalio.android_sdk.domain.three_ds.usecase

import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository
import co.evvalio.android_sdk.domain.three_ds.model.ThreeDSSecurityWarningDO
import co.evvalio.android_sdk.domain.three_ds.model.WarningVerificationResultDO

import javax.inject.Inject

class VerifyWarningsUseCase @Inject constructor(
    private val threeDSRepository: ThreeDSRepository
) {

    suspend fun verify(list: List<ThreeDSSecurityWarningDO>): Result<WarningVerificationResultDO> {
        return threeDSRepository.sendWarnings(list)
    }
}
