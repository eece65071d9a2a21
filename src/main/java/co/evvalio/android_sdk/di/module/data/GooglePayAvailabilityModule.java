package co.evvalio.android_sdk.di.module.data;

import co.evvalio.android_sdk.data.google_pay.GooglePayRepositoryImpl;
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope;
import co.evvalio.android_sdk.domain.google_pay.GooglePayRepository;

import dagger.Binds;

import org.jetbrains.annotations.NotNull;

/**
 * Dagger module for providing Google Pay-related bindings within the Evvalio SDK.
 * <p>
 * This module includes:
 * <ul>
 *     <li>{@link NetworkModule} for remote data access (e.g., Retrofit, OkHttp)</li>
 *     <li>The binding of the {@code GooglePayRepository} interface to its implementation</li>
 * </ul>
 * The binding is scoped to {@link EvvalioSDKScope}.
 */
@dagger.Module(includes = NetworkModule.class)
public interface GooglePayAvailabilityModule {

    /**
     * Binds the {@code GooglePayRepository} interface to its implementation.
     */
    @EvvalioSDKScope
    @Binds
    @NotNull GooglePayRepository bindGooglePayRepository(@NotNull GooglePayRepositoryImpl repositoryImpl);
}
