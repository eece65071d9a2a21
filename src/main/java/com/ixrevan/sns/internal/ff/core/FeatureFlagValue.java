package com.ixrevan.sns.internal.ff.core;

import com.ixrevan.sns.internal.ff.FeatureFlags;
import com.ixrevan.sns.internal.ff.model.FeatureFlag2;

/**
 * One named feature flag; it reads the flags loaded from the server each time, so a flag is off
 * until the server turns it on.
 */
public final class FeatureFlagValue {

    public final String name;

    public FeatureFlagValue(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        FeatureFlag2 flag = FeatureFlags.get(name);
        return flag != null && flag.enabled;
    }

    /** The flag as loaded, or a disabled flag without value when the server sent none. */
    public FeatureFlag2 value() {
        FeatureFlag2 flag = FeatureFlags.get(name);
        return flag != null ? flag : new FeatureFlag2(false, null);
    }
}
