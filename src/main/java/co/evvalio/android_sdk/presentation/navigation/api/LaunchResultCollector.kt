/*
 * Lets callers subscribe to launch results of one subtype only.
 */
package co.evvalio.android_sdk.presentation.navigation.api

import co.evvalio.android_sdk.presentation.navigation.impl.LaunchResultEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KClass

/**
 * Launch result collector.
 */
internal interface LaunchResultCollector {
    suspend fun <T : LaunchResultEvent> collect(kc: KClass<T>, collector: FlowCollector<T>)
}

/**
 * The reified shortcut takes the class from the type argument, so callers pass just the collector.
 */
internal suspend inline fun <reified T : LaunchResultEvent> LaunchResultCollector.collect(
    collector: FlowCollector<T>
) {
    collect(kc = T::class, collector)
}
