/* Stand-in for the Matomo Android SDK (org.matomo.sdk, not served here): one instance per app. */
package org.matomo.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the application context and the preferences trackers keep their visitor ids in.
 */
public final class Matomo {
    private static Matomo instance;

    private final SharedPreferences preferences;

    private Matomo(Context context) {
        preferences = context.getSharedPreferences("org.matomo.sdk", Context.MODE_PRIVATE);
    }

    public static synchronized Matomo getInstance(Context context) {
        if (instance == null) instance = new Matomo(context.getApplicationContext());
        return instance;
    }

    SharedPreferences getPreferences() {
        return preferences;
    }
}
