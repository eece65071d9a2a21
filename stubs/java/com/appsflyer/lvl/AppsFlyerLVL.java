/**
 * Stand-in for com.appsflyer.lvl (AppsFlyer's licence-verification add-on, not served by any
 * registry here): the AppsFlyer SDK asks it to check the app's Play licence when it logs events.
 * This device has no Play licensing service, so every check reports that failure.
 */
package com.appsflyer.lvl;

import android.content.Context;

/** Play licence check as the AppsFlyer SDK calls it. */
public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    /** Answers the listener: no licensing service can be reached on this device. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("No Play licensing service on this device"));
    }

    /** The outcome of a licence check. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }
}
