/*
 * Starts an instant bank transfer without input; a Result carries its details or failure.
 */
package co.evvalio.android_sdk.domain.instant_bank_transfer

import co.evvalio.android_sdk.domain.instant_bank_transfer.model.InstantBankTransferDetails

interface InstantBankTransferRepository {
    suspend fun initiateInstantBankTransfer(): Result<InstantBankTransferDetails>
}
