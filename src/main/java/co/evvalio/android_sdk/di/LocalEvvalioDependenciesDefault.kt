package co.evvalio.android_sdk.di

import co.evvalio.android_sdk.di.dependencies.EvvalioDependencies

// Default provider for the local dependencies: none are available.
internal object LocalEvvalioDependenciesDefault: () -> EvvalioDependencies? {
    /**
     * Callers must treat null as no dependencies being available.
     */
    override fun invoke(): EvvalioDependencies? {
        return null
    }

}
