/** Stand-in for com.hjq.http (not served by any registry here): request logging. */
package com.hjq.http;

import android.util.Log;

/**
 * Writes to logcat under the tag EasyHttp while EasyConfig has logging on.
 */
public final class EasyLog {

    private EasyLog() {}

    public static void print(String message) {
        if (EasyConfig.getInstance().isLogEnabled()) {
            Log.d("EasyHttp", String.valueOf(message));
        }
    }
}
