package co.evvalio.android_sdk.di

import android.content.Context
import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.core.analytics.di.AnalyticsEngineBindModule
import co.evvalio.android_sdk.core.analytics.di.AnalyticsModule
import co.evvalio.android_sdk.core.analytics.domain.ErrorAnalytics
import co.evvalio.android_sdk.di.dependencies.EvvalioDependencies
import co.evvalio.android_sdk.di.module.common.ViewModelFactoryModule
import co.evvalio.android_sdk.di.module.data.EvvalioDataBindingModule
import co.evvalio.android_sdk.di.module.logger.LoggerModule
import co.evvalio.android_sdk.di.module.presentation.InitialScreenBindingModule
import co.evvalio.android_sdk.di.module.presentation.NavigationBindModule
import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.domain.common.NetworkConfig
import co.evvalio.android_sdk.domain.common.Session
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import dagger.BindsInstance
import dagger.Component

/**
 * The screen dependencies below the SDK's sheet; null where no sheet or button provides them.
 */
val LocalEvvalioDependencies: ProvidableCompositionLocal<EvvalioDependencies?> =
    compositionLocalOf(defaultFactory = LocalEvvalioDependenciesDefault)

@EvvalioSDKScope
@Component(
    modules = [
        LoggerModule::class,
        InitialScreenBindingModule::class,
        ViewModelFactoryModule::class,
        EvvalioDataBindingModule::class,
        NavigationBindModule::class,
        AnalyticsModule::class,
        AnalyticsEngineBindModule::class
    ]
)
/**
 * This graph is the EvvalioDependencies that EvvalioHostViewModel hands out. Unlike
 * GooglePayAvailabilityComponent it needs a Session, and ErrorAnalytics is passed in rather than
 * bound by a module, so the caller supplies the instance.
 */
interface EvvalioScreenComponent : EvvalioDependencies {
    @Component.Factory
    interface CompanionFactory {
        /**
         * Each argument becomes injectable in this graph by its declared type.
         */
        fun create(
            @BindsInstance appContext: Context,
            @BindsInstance session: Session,
            @BindsInstance networkConfig: NetworkConfig,
            @BindsInstance errorAnalytics: ErrorAnalytics,
            @BindsInstance resultCallback: EvvalioSDKResultCallback
        ): EvvalioScreenComponent
    }

    companion object {

        fun create(
            appContext: Context,
            session: Session,
            networkConfig: NetworkConfig,
            errorAnalytics: ErrorAnalytics,
            resultCallback: EvvalioSDKResultCallback
        ): EvvalioScreenComponent {
            // Each call builds a separate graph, so scoped objects are not shared between calls;
            // EvvalioHostViewModel keeps one per ViewModel.
            return DaggerEvvalioScreenComponent.factory()
                .create(
                    appContext = appContext,
                    session = session,
                    networkConfig = networkConfig,
                    errorAnalytics = errorAnalytics,
                    resultCallback = resultCallback
                )
        }
    }
}
