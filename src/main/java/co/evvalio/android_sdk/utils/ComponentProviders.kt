package co.evvalio.android_sdk.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import co.evvalio.android_sdk.EvvalioSDKResultCallback
import co.evvalio.android_sdk.data.three_ds.data_source.TransactionManager
import co.evvalio.android_sdk.di.LocalEvvalioDependencies
import co.evvalio.android_sdk.di.dependencies.EvvalioDependencies
import co.evvalio.android_sdk.di.viewmodel.ViewModelFactory
import co.evvalio.android_sdk.logger.Logger
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultPublisher
import co.evvalio.android_sdk.presentation.navigation.api.NavEventsCollector
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter

/*
 * Each remember accessor reads EvvalioDependencies from the composition local and caches one member
 * in the composition, so recompositions at the same position get the same object back.
 */

/** Helper to get Component from CompositionLocal */
@Composable
private fun getComponent(): EvvalioDependencies =
    // Failing here gives one clear error instead of a null dereference in every accessor.
    LocalEvvalioDependencies.current
        ?: throw IllegalStateException("EvvalioDependencies not provided. This composable must be used within EvvalioScreenComponent context.")

/** Composable component accessors */
@Composable
fun rememberNavRouter(): NavRouter {
    val component = getComponent()
    return remember { component.router }
}

@Composable
fun rememberNavEventsCollector(): NavEventsCollector {
    val component = getComponent()
    return remember { component.navEventsCollector }
}

@Composable
fun rememberLaunchResultPublisher(): LaunchResultPublisher {
    val component = getComponent()
    return remember { component.launchResultPublisher }
}

@Composable
fun rememberViewModelFactory(): ViewModelFactory {
    val component = getComponent()
    return remember { component.viewModelFactory }
}

@Composable
fun rememberLogger(): Logger {
    val component = getComponent()
    return remember { component.logger }
}

@Composable
internal fun rememberResultCallback(): EvvalioSDKResultCallback {
    val component = getComponent()
    return remember { component.resultCallback }
}

@Composable
fun rememberTransactionManager(): TransactionManager {
    val component = getComponent()
    return remember { component.transactionManager }
}
