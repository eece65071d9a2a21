/*
 * Routes navigation through one shared event flow. navigate, navigateUp and launch all emit into
 * it, and the two collect methods split that flow by type into destinations and launch events, so
 * both consumers see emissions in the same order.
 */
package co.evvalio.android_sdk.presentation.navigation.impl

import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.presentation.navigation.api.NavEvent
import co.evvalio.android_sdk.presentation.navigation.api.NavEventsCollector
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter
import co.evvalio.android_sdk.utils.singleEventFlow

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

@EvvalioSDKScope
internal class NavEventsStream @Inject constructor() : NavEventsCollector, NavRouter {

    private val navEventFlow = singleEventFlow<NavEvent>()

    override fun collectEvents(): Flow<NavDestination> {
        return navEventFlow.filterIsInstance(NavDestination::class)
    }

    override fun collectLaunchEvents(): Flow<LaunchEvent> {
        return navEventFlow.filterIsInstance(LaunchEvent::class)
    }

    override fun navigate(screen: Screen) {
        // tryEmit does not suspend, so navigate, navigateUp and launch can be called from plain
        // non-suspending code such as click handlers; its return value is not checked.
        navEventFlow.tryEmit(screen)
    }

    override fun navigateUp() {
        navEventFlow.tryEmit(NavigateUpEvent)
    }

    override fun launch(launchEvent: LaunchEvent) {
        navEventFlow.tryEmit(launchEvent)
    }
}
