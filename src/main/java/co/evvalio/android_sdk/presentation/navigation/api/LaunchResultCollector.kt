package co.evvalio.android_sdk.presentation.navigation.api

import co.evvalio.android_sdk.presentation.navigation.impl.LaunchResultEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reified T lets callers omit the class; it is taken from T.
 */
internal suspend inline fun <reified T : LaunchResultEvent> LaunchResultCollector.collect(
    collector: FlowCollector<T>
) {
    collect(kc = T::class, collector)
}
