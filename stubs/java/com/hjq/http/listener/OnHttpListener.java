/** Stand-in for com.hjq.http (not served by any registry here): request callbacks. */
package com.hjq.http.listener;

import okhttp3.Call;

/**
 * Callbacks of one request, all on the main thread: start, then success or failure, then end.
 */
public interface OnHttpListener<T> {

    default void onStart(Call call) {
    }

    void onSucceed(T result);

    default void onSucceed(T result, boolean cache) {
        onSucceed(result);
    }

    default void onFail(Exception e) {
    }

    default void onEnd(Call call) {
    }
}
