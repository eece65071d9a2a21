/*
 * Turns a decoded instant bank transfer response into domain details. It first checks every
 * required field, then hands the results to validateAndThrowIfInvalid, and only after that unwraps
 * the nullable DTO values.
 */
package co.evvalio.android_sdk.data.instant_bank_transfer.mapper

import co.evvalio.android_sdk.data.common.mapper.ValidationResult
import co.evvalio.android_sdk.data.common.mapper.requireNotBlank
import co.evvalio.android_sdk.data.common.mapper.requireNotNull
import co.evvalio.android_sdk.data.common.mapper.validateAndThrowIfInvalid
import co.evvalio.android_sdk.data.instant_bank_transfer.model.InstantBankTransferResponseDto
import co.evvalio.android_sdk.domain.instant_bank_transfer.model.InstantBankTransferDetails
import co.evvalio.android_sdk.domain.instant_bank_transfer.model.ReturnUrls
import co.evvalio.android_sdk.logger.Logger
import javax.inject.Inject

class InstantBankTransferMapper @Inject constructor(
    private val logger: Logger
) {
    fun mapToDomain(dto: InstantBankTransferResponseDto): InstantBankTransferDetails {
        // All five checks run before any decision, so one bad response can flag several fields.
        // The safe calls mean a null return_urls throws nothing here, and both URL checks then
        // fail as well.
        val validationList: List<ValidationResult> = listOf(
            requireNotBlank(dto.startUrl, "start_url", logger, TAG),
            requireNotNull(dto.returnUrls, "return_urls", logger, TAG),
            requireNotNull(dto.returnUrls?.successUrl, "success_url", logger, TAG),
            requireNotNull(dto.returnUrls?.failedUrl, "failed_url", logger, TAG),
            requireNotBlank(dto.merchantId, "merchant_id", logger, TAG)
        )

        validateAndThrowIfInvalid(validationList, logger, TAG, "InstantBankTransferResponseDto")

        // These !! unwraps depend on the checks above having stopped bad input. cif is never
        // checked and passes through, possibly as null.
        return InstantBankTransferDetails(
            startUrl = dto.startUrl!!,
            returnUrls = ReturnUrls(dto.returnUrls!!.successUrl!!, dto.returnUrls!!.failedUrl!!),
            merchantId = dto.merchantId!!,
            cif = dto.cif
        )
    }

    companion object {
        private const val TAG = "InstantBankTransferMapper"
    }
}
