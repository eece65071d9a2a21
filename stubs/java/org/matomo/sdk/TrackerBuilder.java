/* Stand-in for the Matomo Android SDK (org.matomo.sdk, not served here): builds a Tracker. */
package org.matomo.sdk;

/**
 * A tracker's server address, site id and name.
 */
public final class TrackerBuilder {
    private final String apiUrl;
    private final int siteId;
    private String trackerName = "Default Tracker";

    private TrackerBuilder(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    /** apiUrl is the tracking endpoint, e.g. https://host/matomo.php. */
    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId);
    }

    public TrackerBuilder setTrackerName(String name) {
        trackerName = name;
        return this;
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(apiUrl, siteId, trackerName, matomo);
    }
}
