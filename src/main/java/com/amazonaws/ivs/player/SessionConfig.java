package com.amazonaws.ivs.player;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor creates the "adaptiveBitrate" and "analytics.additionalEventProperties" objects
 * that every setter relies on.
 */
public class SessionConfig {
    private final JSONObject data = new JSONObject();

    public SessionConfig() {
        try {
            data.put("adaptiveBitrate", new JSONObject());
            data.put("analytics", new JSONObject()
                    .put("additionalEventProperties", new JSONObject()));
        } catch (JSONException e) {
            Logging.w("Could not construct session data", e);
        }
    }

    /**
     * Returns the live object, not a copy, so later setter calls and any edits the caller makes
     * show up in it.
     */
    public JSONObject get() {
        return data;
    }

    /**
     * Adds a custom property to any analytics events for the new stream session
     *
     * @param key the name of your property
     * @param value a value to attach to the event
     * @return this instance for chaining
     */
    public <T> SessionConfig addAnalyticsProperty(@NonNull String key, @NonNull T value) {
        try {
            // If the nested object is missing, the JSONException is only logged and the call does
            // nothing. Putting an existing key replaces its earlier value.
            data.getJSONObject("analytics")
                .getJSONObject("additionalEventProperties")
                .put(key, value);
        } catch (JSONException e) {
            Logging.w("Could not add an additional analytics property", e);
        }
        return this;
    }

    /**
     * Adds a custom property to any analytics events for the new stream session
     *
     * @param key the name of your property
     * @param value a number to attach to the event
     * @return this instance for chaining
     */
    public SessionConfig addAnalyticsProperty(@NonNull String key, @NonNull Integer value) {
        // Same behaviour as the generic overload. Java picks this one for Integer arguments.
        try {
            data.getJSONObject("analytics")
                .getJSONObject("additionalEventProperties")
                .put(key, value);
        } catch (JSONException e) {
            Logging.w("Could not add an additional analytics property", e);
        }
        return this;
    }

    /**
     * Enables or disables the surface size filter of the adaptive quality selection.
     *
     * @param enabled whether the surface size filter should be enabled
     * @return this instance for chaining
     */
    public SessionConfig setAdaptiveBitrateSurfaceSizeFilterEnabled(boolean enabled) {
        try {
            data.getJSONObject("adaptiveBitrate").put("surfaceSizeFilterEnabled", enabled);
        } catch (JSONException e) {
            Logging.w("Failed to update configuration ", e);
        }
        return this;
    }
}
