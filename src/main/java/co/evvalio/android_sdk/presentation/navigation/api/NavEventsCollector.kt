package co.evvalio.android_sdk.presentation.navigation.api

import co.evvalio.android_sdk.presentation.navigation.impl.LaunchEvent
import co.evvalio.android_sdk.presentation.navigation.impl.NavDestination
import kotlinx.coroutines.flow.Flow

/**
 * Read side of the navigation stream, split by kind of event.
 */
interface NavEventsCollector {
    fun collectEvents(): Flow<NavDestination>

    fun collectLaunchEvents(): Flow<LaunchEvent>
}
