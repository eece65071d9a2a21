/*
 * Turns a warning response into a domain result: shouldAbort is true only when abortTransaction
 * equals 1, and any other value gives false.
 */
package co.evvalio.android_sdk.data.three_ds.mapper

import co.evvalio.android_sdk.data.three_ds.model.ThreeDsWarningResponseDto
import co.evvalio.android_sdk.domain.three_ds.model.WarningVerificationResultDO
import javax.inject.Inject

class WarningVerificationResultDataMapper @Inject constructor() {
    fun map(responseDto: ThreeDsWarningResponseDto) =
        WarningVerificationResultDO(shouldAbort = responseDto.abortTransaction == 1)
}
