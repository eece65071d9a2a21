package com.ixrevan.sns.core.data.listener;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

/**
 * Supplies a new access token when the SDK's token has expired. The SDK calls it off the main
 * thread, so the host app may make a blocking request here.
 */
public interface TokenExpirationHandler {

    /** Returns the new access token, or null when none could be obtained. */
    @Nullable
    @WorkerThread
    String onTokenExpired();
}
