/*
 * Singleton value that reports a timed-out challenge, as one case of ChallengeResultDO.
 */
package co.evvalio.android_sdk.domain.three_ds.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ChallengeTimeout extends ChallengeResultDO {
    public static final int $stable = 0;
    @NotNull
    public static final ChallengeTimeout INSTANCE = new ChallengeTimeout();

    /**
     * The private constructor leaves INSTANCE as the only instance, so callers can compare results
     * with ==.
     */
    private ChallengeTimeout() {
        super(null);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChallengeTimeout)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash that stays consistent with equals, which treats every ChallengeTimeout as equal.
     */
    @Override
    public int hashCode() {
        return 1344068996;
    }

    @Override
    @NotNull
    public String toString() {
        return "ChallengeTimeout";
    }
}
