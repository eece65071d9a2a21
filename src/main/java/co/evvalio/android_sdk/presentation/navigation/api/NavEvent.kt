package co.evvalio.android_sdk.presentation.navigation.api

/**
 * Anything sent through the navigation stream: a destination or a launch request.
 */
interface NavEvent
