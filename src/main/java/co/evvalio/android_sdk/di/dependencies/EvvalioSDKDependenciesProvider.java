package co.evvalio.android_sdk.di.dependencies;

import org.jetbrains.annotations.NotNull;

/**
 * Entry point for accessing SDK-wide dependencies.
 *
 * <p>The companion delegates to {@link EvvalioSDKDependenciesStore}.
 */

public interface EvvalioSDKDependenciesProvider {
    /**
     * Interface fields are implicitly public static final. This always refers to the single
     * Companion instance.
     */
    @NotNull
    static Companion companion = Companion.instance;

    /**
     * Returns the {@link EvvalioSDKDependencies} instance.
     */
    @NotNull EvvalioSDKDependencies getDependencies();

    final class Companion implements EvvalioSDKDependenciesProvider {
        /**
         * Only the store is held here. getDependencies is not cached and returns whatever the
         * store currently holds.
         */
        private final EvvalioSDKDependenciesStore delegate = EvvalioSDKDependenciesStore.INSTANCE;
        static final Companion instance = new Companion();

        private Companion() {
        }

        @NotNull
        @Override
        public EvvalioSDKDependencies getDependencies() {
            return delegate.getDependencies();
        }
    }
}
