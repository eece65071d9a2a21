/* Stand-in for the Matomo Android SDK (org.matomo.sdk, not served here): builds tracking requests. */
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;

/**
 * Collects custom dimensions, then an event (category, action, name) into a TrackMe.
 */
public final class TrackHelper {
    private final TrackMe base = new TrackMe();

    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    /** Sets custom dimension id to value. */
    public TrackHelper dimension(int id, String value) {
        base.set("dimension" + id, value);
        return this;
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(base, category, action);
    }

    /** An event request being built. */
    public static final class EventBuilder {
        private final TrackMe trackMe;

        EventBuilder(TrackMe trackMe, String category, String action) {
            this.trackMe = trackMe.set("e_c", category).set("e_a", action);
        }

        public EventBuilder name(String name) {
            trackMe.set("e_n", name);
            return this;
        }

        public TrackMe build() {
            return trackMe;
        }
    }
}
