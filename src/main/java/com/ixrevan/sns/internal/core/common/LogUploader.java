/*
 * Posts one JSON log entry at a time to the service log endpoint under the configured base URL.
 * The session's credentials are added to the request before it is sent through the settings' plain
 * client, and the outcome comes back as a boolean instead of an exception.
 */
package com.ixrevan.sns.internal.core.common;

import android.content.Context;

import com.ixrevan.sns.internal.core.domain.ApiCredentials;
import com.ixrevan.sns.internal.core.domain.ApiSettings;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends log entries (JSON) to the server's service log, with the session's credentials.
 */
public final class LogUploader {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final Context context;
    public final String url;
    public final ApiSettings settings;
    public final ApiCredentials credentials;

    public LogUploader(Context context, String url, ApiSettings settings, ApiCredentials credentials) {
        // Only the application context is kept, so an uploader that outlives a screen does not
        // hold on to an Activity.
        this.context = context.getApplicationContext();
        this.url = url;
        this.settings = settings;
        this.credentials = credentials;
    }

    /** Posts one entry; true when the server took it. */
    public boolean upload(String json) {
        Request.Builder builder = new Request.Builder()
                .url(url + "resources/serviceLogger/sdkLog")
                .post(RequestBody.create(json, JSON));
        credentials.apply(builder);
        // execute blocks the calling thread, so upload must run off the main thread. The try block
        // closes the response, and any failure, whether network or credentials, yields false.
        try (Response response = settings.plainClient.newCall(builder.build()).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }
}
