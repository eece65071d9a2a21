package co.evvalio.android_sdk.di

import android.content.Context
import co.evvalio.android_sdk.core.analytics.di.ErrorAnalyticsBindsModule
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.di.module.data.GooglePayAvailabilityModule
import co.evvalio.android_sdk.di.module.logger.LoggerModule
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.domain.common.NetworkConfig
import co.evvalio.android_sdk.domain.google_pay.usecase.CanUseGooglePayUseCase
import co.evvalio.android_sdk.domain.google_pay.usecase.GetAllowedPaymentMethodsUseCase
import co.evvalio.android_sdk.logger.Logger
import dagger.BindsInstance
import dagger.Component

/**
 * Dagger component for Google Pay availability checks.
 *
 * It is built from [GooglePayAvailabilityModule] and needs no session.
 */
@EvvalioSDKScope
@Component(
    modules = [
        LoggerModule::class,
        GooglePayAvailabilityModule::class,
        ErrorAnalyticsBindsModule::class
    ]
)
/**
 * Callers pull these objects directly because the component declares no inject targets.
 */
interface GooglePayAvailabilityComponent {

    fun logger(): Logger

    fun errorAnalytics(): ErrorAnalytics

    fun canUseGooglePayUseCase(): CanUseGooglePayUseCase

    fun getAllowedPaymentMethodsUseCase(): GetAllowedPaymentMethodsUseCase

    @Component.Factory
    interface Factory {
        /**
         * Creates a [GooglePayAvailabilityComponent].
         *
         * Only [appContext] and [networkConfig] are required.
         *
         * @param appContext Application context.
         * @param networkConfig Network configuration.
         */
        fun create(
            @BindsInstance appContext: Context,
            @BindsInstance networkConfig: NetworkConfig
        ): GooglePayAvailabilityComponent
    }

    companion object {
        fun create(
            appContext: Context,
            networkConfig: NetworkConfig
        ): GooglePayAvailabilityComponent {
            // Each call builds a separate component, so @EvvalioSDKScope bindings are shared only
            // within the returned instance, never between calls.
            return DaggerGooglePayAvailabilityComponent.factory()
                .create(appContext = appContext, networkConfig = networkConfig)
        }
    }
}
