/* Stand-in for the Matomo Android SDK (org.matomo.sdk, not served here): sends tracking requests. */
package org.matomo.sdk;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * track adds the site id, this app's visitor id and the protocol fields to a request and sends
 * it to the tracking endpoint in the background. A request that fails is logged and dropped.
 */
public final class Tracker {
    private static final String TAG = "MatomoTracker";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final HttpUrl apiUrl;
    private final int siteId;
    private final String visitorId;
    private final Random random = new Random();

    Tracker(String apiUrl, int siteId, String name, Matomo matomo) {
        this.apiUrl = HttpUrl.parse(apiUrl);
        this.siteId = siteId;
        SharedPreferences prefs = matomo.getPreferences();
        String key = "tracker." + name + ".visitorId";
        String id = prefs.getString(key, null);
        if (id == null) {
            // Matomo visitor ids are 16 hex characters.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString(key, id).apply();
        }
        visitorId = id;
    }

    public Tracker track(TrackMe trackMe) {
        if (apiUrl == null) return this;
        HttpUrl.Builder url = apiUrl.newBuilder()
                .addQueryParameter("idsite", String.valueOf(siteId))
                .addQueryParameter("rec", "1")
                .addQueryParameter("apiv", "1")
                .addQueryParameter("_id", visitorId)
                .addQueryParameter("rand", String.valueOf(random.nextInt(Integer.MAX_VALUE)));
        for (Map.Entry<String, String> e : trackMe.toMap().entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "tracking request failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
        return this;
    }
}
