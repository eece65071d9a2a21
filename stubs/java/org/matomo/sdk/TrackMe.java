/* Stand-in for the Matomo Android SDK (org.matomo.sdk, not served here): one tracking request. */
package org.matomo.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The query parameters of one tracking request.
 */
public final class TrackMe {
    private final Map<String, String> values = new HashMap<>();

    public TrackMe set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    public Map<String, String> toMap() {
        return new HashMap<>(values);
    }
}
