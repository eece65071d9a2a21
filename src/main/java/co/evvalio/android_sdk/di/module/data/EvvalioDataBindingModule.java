package co.evvalio.android_sdk.di.module.data;

import co.evvalio.android_sdk.data.cards.CardsRepositoryImpl;
import co.evvalio.android_sdk.data.google_pay.GooglePayRepositoryImpl;
import co.evvalio.android_sdk.data.evvalio.EvvalioRepositoryImpl;
import co.evvalio.android_sdk.data.three_ds.ThreeDSRepositoryImpl;
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope;
import co.evvalio.android_sdk.domain.credit_card.CardsRepository;
import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository;
import co.evvalio.android_sdk.domain.evvalio.EvvalioRepository;
import co.evvalio.android_sdk.domain.three_ds.ThreeDSRepository;

import dagger.Binds;

import org.jetbrains.annotations.NotNull;

/**
 * The data-layer Dagger module that provides bindings for core repository abstractions used within the Evvalio SDK.
 * <p>
 * This module:
 * <ul>
 *     <li>Binds the repository interfaces to their concrete implementations</li>
 *     <li>Includes data-level dependencies via {@link NetworkModule}, {@link EvvalioRemoteBindingModule} and {@link InstantBankTransferModule}</li>
 *     <li>Scopes its bindings to {@link EvvalioSDKScope}</li>
 * </ul>
 */

@dagger.Module(includes = {
        NetworkModule.class,
        EvvalioRemoteBindingModule.class,
        InstantBankTransferModule.class
})
public interface EvvalioDataBindingModule {

    /**
     * Binds the {@link CardsRepository} interface to its concrete implementation.
     *
     * @param repositoryImpl The implementation class providing actual data operations.
     * @return The interface type used for injection.
     */

    @EvvalioSDKScope
    @Binds
    @NotNull CardsRepository bindCardRepository(@NotNull CardsRepositoryImpl repositoryImpl);

    // GooglePayAvailabilityModule binds the same interface with the same scope. A component may
    // install only one of the two modules, or Dagger reports a duplicate binding.
    @EvvalioSDKScope
    @Binds
    @NotNull GooglePayRepository bindGooglePayRepository(@NotNull GooglePayRepositoryImpl repositoryImpl);

    // Scoped: one EvvalioRepository per component that carries EvvalioSDKScope. Every injection
    // point in that component shares it.
    @EvvalioSDKScope
    @Binds
    @NotNull EvvalioRepository bindEvvalioRepository(@NotNull EvvalioRepositoryImpl repositoryImpl);

    // Scoped like the other repositories, so one ThreeDSRepository is shared within a component
    // carrying EvvalioSDKScope.
    @EvvalioSDKScope
    @Binds
    @NotNull ThreeDSRepository bindThreeDSRepository(@NotNull ThreeDSRepositoryImpl repositoryImpl);
}
