package co.evvalio.android_sdk.presentation.navigation.impl

/**
 * Asks the navigation host to go back one screen; every navigate-up is this same value.
 */
data object NavigateUpEvent : NavDestination
