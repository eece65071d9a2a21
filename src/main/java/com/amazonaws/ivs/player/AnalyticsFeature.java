/*
 * Native feature named "analytics" that starts enabled and ignores any experiment overrides.
 */
package com.amazonaws.ivs.player;

import org.json.JSONException;

class AnalyticsFeature extends NativeFeature {
    public AnalyticsFeature() {
        super("analytics");
        isEnabled = true;
    }

    @Override
    public void overrideWith(Experiments experiments) throws JSONException {
    }
}
