/*
 * Stand-in for the EngageLab push SDK (com.engagelab.privates, not served here): the push calls.
 * Each call answers through the app's MTCommonReceiver, as the SDK does after its server replies.
 */
package com.engagelab.privates.push.api;

import android.content.Context;
import android.content.Intent;

import com.engagelab.privates.common.component.MTCommonReceiver;
import com.engagelab.privates.core.api.MTCorePrivatesApi;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * init registers this device and reports the connection; alias and tags are kept in the
 * stand-in's preferences and each change is confirmed with the caller's sequence.
 */
public final class MTPushPrivatesApi {
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";
    /** The badge count, kept in the stand-in's preferences; MTGoogleCallback counts each shown push. */
    public static final String KEY_BADGE = "badge";

    private MTPushPrivatesApi() {
    }

    public static void init(Context context) {
        MTCorePrivatesApi.ensureRegistrationId(context);
        MTCommonReceiver.deliver(context, new Intent()
                .putExtra(MTCommonReceiver.EXTRA_TYPE, "connect")
                .putExtra("enable", true));
    }

    /** Sets the launcher badge, the count of pushes shown since the last reset, back to 0; the shown notifications stay. */
    public static void resetNotificationBadge(Context context) {
        MTCorePrivatesApi.prefs(context).edit().putInt(KEY_BADGE, 0).apply();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        MTCorePrivatesApi.prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        getAlias(context, sequence);
    }

    public static void getAlias(Context context, int sequence) {
        String alias = MTCorePrivatesApi.prefs(context).getString(KEY_ALIAS, "");
        MTCommonReceiver.deliver(context, new Intent()
                .putExtra(MTCommonReceiver.EXTRA_TYPE, "alias")
                .putExtra("sequence", sequence)
                .putExtra("code", 0)
                .putExtra("alias", alias));
    }

    /** Replaces the device's tags. */
    public static void updateTag(Context context, int sequence, String... tags) {
        Set<String> set = new LinkedHashSet<>(Arrays.asList(tags));
        MTCorePrivatesApi.prefs(context).edit().putStringSet(KEY_TAGS, set).apply();
        MTCommonReceiver.deliver(context, new Intent()
                .putExtra(MTCommonReceiver.EXTRA_TYPE, "tag")
                .putExtra("sequence", sequence)
                .putExtra("code", 0)
                .putExtra("tags", set.toArray(new String[0])));
    }
}
