/*
 * Stateless singleton navigation destination for moving up; the private constructor leaves
 * INSTANCE as the only object.
 */
package co.evvalio.android_sdk.presentation.navigation.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class NavigateUpEvent implements NavDestination {
    public static final int $stable = 0;
    @NotNull
    public static final NavigateUpEvent INSTANCE = new NavigateUpEvent();

    private NavigateUpEvent() {
    }

    /**
     * Returns true for any NavigateUpEvent, which is consistent because INSTANCE is the only one
     * that can exist.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NavigateUpEvent)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * A fixed hash keeps hashCode consistent with equals, since every NavigateUpEvent compares
     * equal.
     */
    @Override
    public int hashCode() {
        return -1669167309;
    }

    @Override
    @NotNull
    public String toString() {
        return "NavigateUpEvent";
    }
}
