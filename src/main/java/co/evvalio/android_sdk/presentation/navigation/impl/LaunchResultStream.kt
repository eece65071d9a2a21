/*
 * Carries launch results through one shared flow: publish pushes events in, and each collect call
 * receives only the subtype it asks for. Publishers and collectors must receive this same scoped
 * instance, or their events never meet.
 */
package co.evvalio.android_sdk.presentation.navigation.impl

import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultCollector
import co.evvalio.android_sdk.presentation.navigation.api.LaunchResultPublisher
import co.evvalio.android_sdk.utils.singleEventFlow

import javax.inject.Inject

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

@EvvalioSDKScope
internal class LaunchResultStream @Inject constructor() : LaunchResultPublisher, LaunchResultCollector {

    private val launchResultEventFlow = singleEventFlow<LaunchResultEvent>()


    override suspend fun <T : LaunchResultEvent> collect(
        kc: KClass<T>,
        collector: FlowCollector<T>
    ) {
        // Only events that are instances of kc reach the collector, and the call suspends while
        // collection runs.
        launchResultEventFlow
            .filterIsInstance(kc)
            .collect(collector)
    }

    override fun publish(event: LaunchResultEvent) {
        // tryEmit does not suspend, so publish works outside coroutines; its result is ignored.
        launchResultEventFlow.tryEmit(event)
    }

}
