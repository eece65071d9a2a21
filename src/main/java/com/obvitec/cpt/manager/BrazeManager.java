/*
 * Sets up the Braze SDK for the current app key and keeps the Firebase push token and the
 * logged-in user in step with it. initialize configures the SDK, registers lifecycle callbacks
 * once, identifies a stored user, re-sends any cached token and starts a new FCM token fetch.
 * ensureInitialized and handlePushMessage call initialize lazily when a push arrives before setup.
 * The static fields are shared state, guarded by the class lock in the synchronized methods:
 * application stays null until configuration succeeds, and the other methods treat null as not
 * ready.
 */
package com.obvitec.cpt.manager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ProcessUtils;
import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.configuration.BrazeConfig;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.support.BrazeLogger;
import com.braze.ui.BrazeDeeplinkHandler;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.obvitec.cpt.deeplink.AppDeepLinkHandler;
import com.obvitec.cpt.util.UserUtil;

import io.sentry.android.core.SentryLogcatAdapter;

public final class BrazeManager {

    public static final String TAG = "BrazeManager";
    public static Application application;
    public static String fcmToken;
    /**
     * Incremented on each accepted token; fetchFcmToken compares it to drop stale results.
     */
    public static long fcmTokenVersion;
    public static boolean lifecycleCallbacksRegistered;
    public static String configuredAppKey;

    private BrazeManager() {

    }

    public static synchronized void initialize(Application app, String flavorName) {
        // Outside the main process nothing is set up, so application stays null and
        // ensureInitialized returns false there.
        if (!ProcessUtils.isMainProcess()) {
            return;
        }

        BrazeDeeplinkHandler.setBrazeDeeplinkHandler(new AppDeepLinkHandler());

        String appKey = "YOUR_BRAZE_API_KEY";

        // Configuration runs only on the first call or when the key differs; a repeat call with
        // the same key skips straight to user and token sync.
        if (!appKey.equals(configuredAppKey)) {
            if (configuredAppKey != null) {
                // Another app key was configured before: clear the SDK's local data first.
                Braze.wipeData(app);
            }
            // Cleared before configuring so that a failed configure leaves the manager reporting
            // not ready, and a later call retries.
            application = null;
            configuredAppKey = null;

            BrazeLogger.setLogLevel(Log.WARN);

            BrazeConfig.Builder builder = new BrazeConfig.Builder();
            builder.setApiKey(appKey);
            builder.setCustomEndpoint("sdk.iad-07.braze.com");
            builder.setAutomaticGeofenceRequestsEnabled(false).setIsSessionStartBasedTimeoutEnabled(false);
            builder.setHandlePushDeepLinksAutomatically(true);

            if (!Braze.configure(app, builder.build())) {
                SentryLogcatAdapter.e(TAG, "Unable to configure Braze before initialization");
                return;
            }

            application = app;
            configuredAppKey = appKey;
        }

        // Registered at most once per process, even if the key changes later.
        if (!lifecycleCallbacksRegistered) {
            app.registerActivityLifecycleCallbacks(new BrazeActivityLifecycleCallbackListener());
            lifecycleCallbacksRegistered = true;
        }

        UserUtil userUtil = new UserUtil("product");
        if (userUtil.isLoggedIn() && userUtil.getUserInfo().getUserId() != null) {
            identifyUser(String.valueOf(userUtil.getUserInfo().getUserId()));
        }

        // Pushes a token that arrived before configuration, because onFcmToken only forwards a
        // token when application is set.
        if (!TextUtils.isEmpty(fcmToken)) {
            Braze.getInstance(application).setRegisteredPushToken(fcmToken);
        }

        fetchFcmToken();
    }

    public static synchronized boolean ensureInitialized(Application app) {
        if (application != null) {
            return true;
        }

        initialize(app, "product");
        return application != null;
    }

    public static boolean handlePushMessage(Context context, RemoteMessage remoteMessage) {
        if (!BrazeFirebaseMessagingService.isBrazePushNotification(remoteMessage)) {
            return false;
        }

        Application app = (Application) context.getApplicationContext();
        // Returns true even when setup fails: the message is still reported as a Braze push, but
        // Braze never processes it.
        if (!ensureInitialized(app)) {
            SentryLogcatAdapter.w(TAG, "Skipping Braze push because SDK configuration is unavailable");
            return true;
        }

        return BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, remoteMessage);
    }

    public static synchronized void identifyUser(String userId) {
        if (application == null || TextUtils.isEmpty(userId)) {
            return;
        }

        Braze braze = Braze.getInstance(application);
        braze.changeUser(userId, null);
        if (!TextUtils.isEmpty(fcmToken)) {
            braze.setRegisteredPushToken(fcmToken);
        }
    }

    public static synchronized void onFcmToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }

        fcmToken = token;
        fcmTokenVersion++;
        if (application != null) {
            Braze.getInstance(application).setRegisteredPushToken(token);
        }
    }

    public static void logFcmTokenError(Exception error) {
        SentryLogcatAdapter.w("BrazeManager", "Unable to obtain FCM token", error);
    }

    public static void fetchFcmToken() {
        // Snapshot of the counter; if onFcmToken runs again before this request completes, the
        // counter moves and this result is ignored. Example: snapshot 3, a newer token sets the
        // counter to 4, and the fetched token is dropped.
        final long tokenVersion = fcmTokenVersion;
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> {
                    synchronized (BrazeManager.class) {
                        // Ignore the result if a newer token arrived meanwhile
                        if (tokenVersion == fcmTokenVersion) {
                            onFcmToken(token);
                        }
                    }
                }).addOnFailureListener(error -> logFcmTokenError(error));
    }
}
