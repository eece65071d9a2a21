/*
 * Builds a Dagger graph whose single factory-bound input is the PBLConfiguration passed to get,
 * with error analytics and logging supplied by the two listed modules. Callers obtain it through
 * get and read the two bottom-sheet starters or the EvvalioSDKDependencies members from it.
 */
package co.evvalio.android_sdk.di

import co.evvalio.android_sdk.BottomSheetStarter
import co.evvalio.android_sdk.BottomSheetStarterInstantBankTransfer
import co.evvalio.android_sdk.PBLConfiguration
import co.evvalio.android_sdk.core.analytics.di.ErrorAnalyticsBindsModule
import co.evvalio.android_sdk.di.dependencies.EvvalioSDKDependencies
import co.evvalio.android_sdk.di.module.logger.LoggerModule
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import dagger.BindsInstance
import dagger.Component

/**
 * Dagger root component for SDK-wide services, built from a [PBLConfiguration].
 */
@EvvalioSDKScope
@Component(
    modules = [
        ErrorAnalyticsBindsModule::class,
        LoggerModule::class
    ]
)
interface EvvalioSdkComponent: EvvalioSDKDependencies {

    fun bottomSheetStarter(): BottomSheetStarter

    fun bottomSheetStarterInstantBankTransfer(): BottomSheetStarterInstantBankTransfer

    @Component.Factory
    interface ComponentFactory {
        fun create(@BindsInstance pblConfiguration: PBLConfiguration): EvvalioSdkComponent
    }

    companion object {
        fun get(pblConfiguration: PBLConfiguration): EvvalioSdkComponent {
            // Each call creates a new graph, so @EvvalioSDKScope objects are shared within one
            // returned component and never between calls.
            return DaggerEvvalioSdkComponent.factory().create(pblConfiguration = pblConfiguration)
        }
    }
}
