/* Stand-in for the EngageLab push SDK (com.engagelab.privates, not served here): a vendor push token. */
package com.engagelab.privates.push.api;

/**
 * The token a vendor push channel (here FCM) gave this device.
 */
public final class PlatformTokenMessage {
    private final String platform;
    private final String token;

    public PlatformTokenMessage(String platform, String token) {
        this.platform = platform;
        this.token = token;
    }

    @Override
    public String toString() {
        return "PlatformTokenMessage{platform=" + platform + ", token=" + token + "}";
    }
}
