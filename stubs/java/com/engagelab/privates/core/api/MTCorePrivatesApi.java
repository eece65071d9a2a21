/*
 * Stand-in for the EngageLab push SDK (com.engagelab.privates, not served here): the core calls.
 * The registration id is made on MTPushPrivatesApi.init and kept in this app's preferences.
 */
package com.engagelab.privates.core.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Registration id and debug switch.
 */
public final class MTCorePrivatesApi {
    private static final String PREFS = "engagelab_privates";
    private static final String KEY_RID = "registration_id";

    private MTCorePrivatesApi() {
    }

    /** This device's registration id, or "" before the push SDK was initialised. */
    public static String getRegistrationId(Context context) {
        return prefs(context).getString(KEY_RID, "");
    }

    public static void configDebugMode(Context context, boolean enable) {
        prefs(context).edit().putBoolean("debug", enable).apply();
    }

    /** The stand-in's state store, shared with MTPushPrivatesApi. */
    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Makes the registration id once; later calls return the same one. */
    public static String ensureRegistrationId(Context context) {
        String rid = getRegistrationId(context);
        if (rid.isEmpty()) {
            rid = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs(context).edit().putString(KEY_RID, rid).apply();
        }
        return rid;
    }
}
