/*
 * Singleton value that reports a cancelled challenge, as one case of ChallengeResultDO.
 */
package co.evvalio.android_sdk.domain.three_ds.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ChallengeCancelled extends ChallengeResultDO {
    public static final int $stable = 0;
    @NotNull
    public static final ChallengeCancelled INSTANCE = new ChallengeCancelled();

    /**
     * The private constructor leaves INSTANCE as the only instance, so callers can compare results
     * with ==.
     */
    private ChallengeCancelled() {
        super(null);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChallengeCancelled)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash that stays consistent with equals, which treats every ChallengeCancelled as
     * equal.
     */
    @Override
    public int hashCode() {
        return -709739340;
    }

    @Override
    @NotNull
    public String toString() {
        return "ChallengeCancelled";
    }
}
