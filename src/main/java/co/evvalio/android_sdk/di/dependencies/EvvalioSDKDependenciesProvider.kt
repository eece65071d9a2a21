package co.evvalio.android_sdk.di.dependencies

/**
 * Entry point for accessing SDK-wide dependencies.
 *
 * The companion delegates to [EvvalioSDKDependenciesStore], so it always returns whatever the store
 * currently holds.
 */
interface EvvalioSDKDependenciesProvider {
    /**
     * Returns the [EvvalioSDKDependencies] instance.
     */
    val dependencies: EvvalioSDKDependencies

    companion object : EvvalioSDKDependenciesProvider by EvvalioSDKDependenciesStore
}
