package co.evvalio.android_sdk.core.deeplink

import co.evvalio.android_sdk.di.EvvalioSdkComponent

/**
 * Provides access to the SDK's deep link coordinator so that
 * payment callback deep links can be forwarded to it.
 * 
 * This extension function returns the deep link coordinator
 * through the SDK component.
 */
fun EvvalioSdkComponent.getDeepLinkCoordinator(): EvvalioSDKDeepLinkCoordinator {
    // Get the singleton deep link coordinator and initialize it with the logger
    EvvalioSDKDeepLinkCoordinator.initialize(logger = logger())
    // Every call re-runs initialize, so the logger becomes this component's; the returned object
    // is the one process-wide singleton.
    return EvvalioSDKDeepLinkCoordinator
}
