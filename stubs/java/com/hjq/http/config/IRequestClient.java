/** Stand-in for com.hjq.http (not served by any registry here): the OkHttp client of a request. */
package com.hjq.http.config;

import okhttp3.OkHttpClient;

/**
 * An Api or server that brings its own client instead of the shared one.
 */
public interface IRequestClient {

    OkHttpClient getClient();
}
