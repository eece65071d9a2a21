package co.evvalio.android_sdk.presentation.navigation.impl

import co.evvalio.android_sdk.presentation.navigation.api.NavEvent

/**
 * A navigation event that changes the shown screen: a [Screen] or [NavigateUpEvent].
 */
interface NavDestination : NavEvent
