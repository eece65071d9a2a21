/*
 * Declares one suspending operation that starts an instant bank transfer and completes its
 * Continuation with a Result holding InstantBankTransferDetails.
 */
package co.evvalio.android_sdk.domain.instant_bank_transfer;

import co.evvalio.android_sdk.domain.instant_bank_transfer.model.InstantBankTransferDetails;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InstantBankTransferRepository {

    @Nullable
    Object initiateInstantBankTransfer_IoAF18A(
            @NotNull Continuation<? super Result<InstantBankTransferDetails>> continuation
    );
}
