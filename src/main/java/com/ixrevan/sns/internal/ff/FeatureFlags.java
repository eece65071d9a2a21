/*
 * A process-wide registry of the SDK's five feature flags. names lists them for the server
 * request, update replaces the loaded values with the server's answer, and get looks one up by
 * name. All members are static and share one concurrent map.
 */
package com.ixrevan.sns.internal.ff;

import com.ixrevan.sns.internal.ff.core.FeatureFlagValue;
import com.ixrevan.sns.internal.ff.model.FeatureFlag2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's feature flags and the values the server sent for them.
 */
public final class FeatureFlags {

    /**
     * ConcurrentHashMap lets update and get run from different threads. It rejects null keys and
     * values, so putAll throws NullPointerException on a map that contains any.
     */
    private static final Map<String, FeatureFlag2> loaded = new ConcurrentHashMap<>();

    public static final FeatureFlagValue cameraFullScreen = new FeatureFlagValue("androidCameraFullScreen");
    public static final FeatureFlagValue eSignDelayEnabled = new FeatureFlagValue("androidESignDelay");
    public static final FeatureFlagValue eidPukRequestDisabled = new FeatureFlagValue("eidPukRequestDisabled");
    public static final FeatureFlagValue hidePukUnblock = new FeatureFlagValue("eidHidePukUnblock");
    public static final FeatureFlagValue pollingConfigFlag = new FeatureFlagValue("androidApplicantPollingConfig");

    private FeatureFlags() {
    }

    /** The names the SDK asks the server about. */
    public static List<String> names() {
        // Builds a new unmodifiable list on each call, always in this order.
        return Collections.unmodifiableList(Arrays.asList(cameraFullScreen.name, eSignDelayEnabled.name,
                eidPukRequestDisabled.name, hidePukUnblock.name, pollingConfigFlag.name));
    }

    /** Replaces the loaded flags with the server's answer. */
    public static void update(Map<String, FeatureFlag2> flags) {
        loaded.clear();
        // A null answer leaves no flags loaded.
        if (flags != null) {
            loaded.putAll(flags);
        }
    }

    public static FeatureFlag2 get(String name) {
        // Returns null for an unknown name or before the first update.
        return loaded.get(name);
    }
}
