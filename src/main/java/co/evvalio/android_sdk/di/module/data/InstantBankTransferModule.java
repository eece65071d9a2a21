package co.evvalio.android_sdk.di.module.data;

import co.evvalio.android_sdk.data.instant_bank_transfer.InstantBankTransferRepositoryImpl;
import co.evvalio.android_sdk.domain.instant_bank_transfer.InstantBankTransferRepository;

import dagger.Binds;

import org.jetbrains.annotations.NotNull;

/**
 * Dagger module for providing dependencies related to the Instant Bank Transfer feature.
 */
@dagger.Module
public interface InstantBankTransferModule {

    /**
     * Binds the {@link InstantBankTransferRepository} interface to its implementation,
     * {@link InstantBankTransferRepositoryImpl}, for injection in the feature.
     */
    @Binds
    @NotNull InstantBankTransferRepository bindInstantBankTransferRepository(
            @NotNull InstantBankTransferRepositoryImpl instantBankTransferRepositoryImpl
    );
}
