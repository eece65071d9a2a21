/*
 * Connects a web page shown in a BrowserView to native features: the page posts JSON requests
 * through a web message listener, handleMessage dispatches them by their "type" field, and each
 * answer goes back as a JSON string through the JavaScriptReplyProxy held in a PendingReply. Login
 * and image picking are asynchronous: the reply is parked in pendingLoginReply or pendingPickReply
 * until the login screen returns or the picker delivers a URI. The image is then read on a single
 * background thread and the reply is posted from the UI thread. Every answer passes isReplyValid
 * first, so it is dropped after close, once the activity is finishing or destroyed, after
 * advanceGeneration, or two minutes after the request arrived.
 */
package com.obvitec.cpt.util;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.UserEntity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.widget.BrowserView;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class AiCustomerServiceBridge {

    /**
     * Upper bound, 5,242,880 bytes, checked both while reading the picked file and on the final
     * payload that is Base64-encoded.
     */
    public static final int MAX_IMAGE_BYTES = 5 * 1024 * 1024;
    /**
     * Age limit for a PendingReply, measured from its createdAtMillis; older replies are silently
     * dropped by sendReply.
     */
    public static final long REPLY_TIMEOUT_MS = 120_000L;

    public final AppActivity activity;
    public final BrowserView browserView;
    public final ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher;
    /**
     * Image reads run here one at a time so the UI thread is not blocked; close shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Parked reply for a running image pick; at most one pick runs at a time, and it is cleared
     * before or as its answer is sent.
     */
    public PendingReply pendingPickReply;
    /**
     * Parked reply for a login started by the page; completeLoginIfReturned answers it only after
     * flagLoginReturn has set loginPending.
     */
    public PendingReply pendingLoginReply;
    public boolean loginPending;
    /** Replies created before the last generation change are discarded. */
    public int generation;
    /**
     * Set by close; makes the listener ignore messages and every reply invalid.
     */
    public boolean closed;

    public AiCustomerServiceBridge(AppActivity activity, BrowserView browserView) {
        this.activity = activity;
        this.browserView = browserView;
        // registerForActivityResult has to be called before the activity is started, so the bridge
        // must be constructed early in the activity's life. The callback runs on the UI thread,
        // while readImage runs on the executor and hands its result back through runOnUiThread.
        pickImageLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(), uri -> {
                    PendingReply reply = pendingPickReply;
                    // A pick that outlived close, a generation change or the timeout is discarded
                    // here, and the executor is never used after close.
                    if (reply == null || !isReplyValid(reply)) {
                        pendingPickReply = null;
                        return;
                    }
                    // A null URI means the user left the picker without choosing, which the page
                    // sees as {"type":"file","cancelled":true}.
                    if (uri == null) {
                        pendingPickReply = null;
                        sendReply(reply, cancelledResult("file"));
                        return;
                    }
                    executor.execute(() -> {
                        try {
                            JSONObject result = readImage(uri);
                            activity.runOnUiThread(() -> {
                                pendingPickReply = null;
                                sendReply(reply, result);
                            });
                        } catch (IOException | JSONException | RuntimeException e) {
                            // Any read, size or decode failure shows a toast and is reported to
                            // the page as a cancelled pick, but only if the reply is still valid.
                            activity.runOnUiThread(() -> {
                                pendingPickReply = null;
                                if (isReplyValid(reply)) {
                                    activity.toast(R.string.ai_support_image_error);
                                    sendReply(reply, cancelledResult("file"));
                                }
                            });
                        }
                    });
                });
    }

    /**
     * Returns false when the WebView lacks web message listener support, leaving the page without
     * the bridge.
     */
    public boolean installMessageListener() {
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
            return false;
        }
        Uri base = Uri.parse(AppConfig.getAiCustomerServiceUrl());
        String allowedOrigin = base.getScheme() + "://" + base.getAuthority();
        // The page sees a JavaScript object named "myBridge"; each message carries its own
        // replyProxy, which is wrapped with the current generation.
        WebViewCompat.addWebMessageListener(browserView, "myBridge",
                Collections.singleton(allowedOrigin), (view, message, sourceOrigin, isMainFrame, replyProxy) -> {
                    // Messages from subframes, from origins failing isTrustedUrl, or arriving
                    // after close are ignored without a reply.
                    if (!isMainFrame || !isTrustedUrl(sourceOrigin.toString()) || closed) {
                        return;
                    }
                    if (message.getType() != 0) {
                        return;
                    }
                    String raw = message.getData();
                    // Payloads longer than 4096 characters are dropped without a reply, before any
                    // JSON parsing.
                    if (raw == null || raw.length() > 4096) {
                        return;
                    }
                    try {
                        handleMessage(new JSONObject(raw), new PendingReply(replyProxy, generation));
                    } catch (JSONException e) {
                        SentryLogcatAdapter.w("AiCustomerService", "Invalid bridge message");
                    }
                });
        return true;
    }

    /**
     * Invalidates every PendingReply created so far, since isReplyValid compares generations.
     */
    public void advanceGeneration() {
        generation++;
    }

    /**
     * Has an effect only while a page login is parked; the flag lets completeLoginIfReturned tell
     * a return from the login screen apart from other calls.
     */
    public void flagLoginReturn() {
        if (pendingLoginReply != null) {
            loginPending = true;
        }
    }

    /**
     * Answers with the user info when a userId is now present, otherwise with a cancelled login;
     * both parked state fields are cleared first, so the login reply is sent only once.
     */
    public void completeLoginIfReturned() {
        PendingReply reply = pendingLoginReply;
        if (reply == null || !loginPending) {
            return;
        }
        pendingLoginReply = null;
        loginPending = false;
        JSONObject result = buildUserInfo("login");
        sendReply(reply, TextUtils.isEmpty(result.optString("userId"))
                ? cancelledResult("login") : result);
    }

    /**
     * Drops parked replies and interrupts any image read in progress; after this no message is
     * handled and no reply is sent.
     */
    public void close() {
        closed = true;
        pendingLoginReply = null;
        pendingPickReply = null;
        executor.shutdownNow();
    }

    public final void handleMessage(JSONObject message, PendingReply reply) throws JSONException {
        switch (message.optString("type")) {
            case "getContext": {
                JSONObject result = buildUserInfo("context");
                // Tenant mapping: dataSource 1 gives tenantId "1", tenantName "cpta" and the cpta
                // host; 2 gives "2", "cpti" and the cpti host; null or any other value gives empty
                // strings and the default host.
                UserEntity currentUser = UserUtil.getInstance().getUser();
                Integer dataSource = currentUser != null ? currentUser.getDataSource() : null;
                boolean validTenant = dataSource != null
                        && (dataSource == 1 || dataSource == 2);
                result.put("tenantId", validTenant ? String.valueOf(dataSource) : "");
                result.put("tenantName", !validTenant ? "" : dataSource == 1 ? "cpta" : "cpti");
                String baseUrl = !validTenant ? AppConfig.getHostUrl()
                        : dataSource == 1 ? AppConfig.getHostUrlCpta()
                        : AppConfig.getHostUrlCpti();
                // An empty tenant host also falls back to the default host.
                result.put("baseUrl", TextUtils.isEmpty(baseUrl) ? AppConfig.getHostUrl() : baseUrl);
                // The server code is turned into a language tag, e.g. "zh_CN" becomes "zh-CN".
                result.put("locale", AppLanguage.serverCode(activity).replace('_', '-'));
                sendReply(reply, result);
                return;
            }
            case "login":
                // A user who is already logged in gets the user info at once; while another login
                // is parked, a second request gets no reply.
                if (!TextUtils.isEmpty(buildUserInfo("login").optString("userId"))) {
                    sendReply(reply, buildUserInfo("login"));
                } else if (pendingLoginReply == null) {
                    pendingLoginReply = reply;
                    try {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        // The extra asks LoginActivity to return here; the reply is completed
                        // later through flagLoginReturn and completeLoginIfReturned.
                        intent.putExtra("return_to_caller", true);
                        activity.startActivity(intent);
                    } catch (RuntimeException e) {
                        pendingLoginReply = null;
                        sendReply(reply, cancelledResult("login"));
                    }
                }
                return;
            case "pickFile":
                // Only kind "image" is supported; any other kind is answered as a cancelled pick
                // right away, and a request arriving during a running pick gets no reply.
                if (!"image".equals(message.optString("kind"))) {
                    sendReply(reply, cancelledResult("file"));
                } else if (pendingPickReply == null) {
                    pendingPickReply = reply;
                    try {
                        pickImageLauncher.launch(new PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build());
                    } catch (RuntimeException e) {
                        pendingPickReply = null;
                        sendReply(reply, cancelledResult("file"));
                    }
                }
                return;
            case "openUrl":
                openExternalUrl(message.optString("url"), reply);
                return;
            case "back":
                // Closes the activity without replying; any later reply fails isReplyValid because
                // the activity is finishing.
                activity.finish();
                return;
            // Unknown types are ignored and get no reply.
            default:
        }
    }

    /**
     * Opens any URI that has a scheme in an outside app and always answers
     * {"type":"openUrl","ok":...}; ok is false for an empty URL, a missing scheme or a failed
     * start.
     */
    public final void openExternalUrl(String rawUrl, PendingReply reply) throws JSONException {
        boolean opened = false;
        if (!TextUtils.isEmpty(rawUrl)) {
            Uri uri = Uri.parse(rawUrl.trim());
            if (!TextUtils.isEmpty(uri.getScheme())) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    activity.startActivity(intent);
                    opened = true;
                } catch (RuntimeException e) {
                    SentryLogcatAdapter.w("AiCustomerService", "Unable to open external URL");
                }
            }
        }
        JSONObject result = new JSONObject();
        result.put("type", "openUrl");
        result.put("ok", opened);
        sendReply(reply, result);
    }

    /**
     * Runs on the executor; it reads the whole stream with the size cap, checks that it decodes as
     * an image, and returns a JSON object with name, MIME type and Base64 data.
     */
    public final JSONObject readImage(Uri uri) throws IOException, JSONException {
        byte[] source;
        try (InputStream inputStream = activity.getContentResolver().openInputStream(uri)) {
            if (inputStream == null) {
                throw new IOException("Image unavailable");
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int read;
            while ((read = inputStream.read(chunk)) != -1) {
                // The check comes before the write, so a file of 5,242,880 bytes passes, but one
                // more byte makes the last chunk exceed the cap and the read stops.
                if (buffer.size() + read > MAX_IMAGE_BYTES) {
                    throw new IOException("Image exceeds 5 MB");
                }
                buffer.write(chunk, 0, read);
            }
            source = buffer.toByteArray();
        }

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Decoding only the bounds reads the size and MIME type without allocating pixels; a width
        // or height of zero or less means the bytes are not a readable image.
        BitmapFactory.decodeByteArray(source, 0, source.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Invalid image");
        }
        String mime = bounds.outMimeType;
        String name = "image";
        try (Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // The name stays "image" when the provider has no row; a null display name becomes
            // empty and is replaced by a default name further down.
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
                if (name == null) {
                    name = "";
                }
            }
        }

        byte[] payload = source;
        String finalMime = mime;
        String finalName = name;
        // Formats other than JPEG and PNG are re-encoded as JPEG, downsampled to at most 2048 px
        if (!"image/jpeg".equals(mime) && !"image/png".equals(mime)) {
            bounds.inJustDecodeBounds = false;
            bounds.inSampleSize = 1;
            // Halves the size until the longer side is at most 2048; e.g. a 5000×3000 image gives
            // 5000, then 2500, then 1250 at inSampleSize 4.
            while (Math.max(bounds.outWidth, bounds.outHeight) / bounds.inSampleSize > 2048) {
                bounds.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(source, 0, source.length, bounds);
            if (bitmap == null) {
                throw new IOException("Unsupported image");
            }
            try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output)) {
                    throw new IOException("Cannot encode image");
                }
                payload = output.toByteArray();
            } finally {
                bitmap.recycle();
            }
            finalMime = "image/jpeg";
            finalName = "image.jpg";
        }
        // The re-encoded JPEG is checked again, since it can be larger than the source and must
        // still be non-empty and within the cap.
        if (payload.length == 0 || payload.length > MAX_IMAGE_BYTES) {
            throw new IOException("Invalid image size");
        }
        JSONObject result = new JSONObject();
        result.put("type", "file");
        // An empty name becomes "image.png" for PNG and "image.jpg" otherwise.
        result.put("name", TextUtils.isEmpty(finalName)
                ? ("image/png".equals(finalMime) ? "image.png" : "image.jpg") : finalName);
        result.put("mime", finalMime);
        // NO_WRAP keeps the Base64 on one line inside the JSON string.
        result.put("base64", Base64.encodeToString(payload, Base64.NO_WRAP));
        return result;
    }

    /**
     * An invalid reply is dropped silently, so the page gets no answer in that case.
     */
    public final void sendReply(PendingReply pendingReply, JSONObject result) {
        if (isReplyValid(pendingReply)) {
            pendingReply.replyProxy.postMessage(result.toString());
        }
    }

    public final boolean isReplyValid(PendingReply reply) {
        // A reply counts only while the bridge is open, the activity is alive, no generation
        // change has happened since the reply was created, and it is less than 120,000 ms old.
        return !closed && !activity.isFinishing() && !activity.isDestroyed()
                && reply.generation == generation
                && SystemClock.elapsedRealtime() - reply.createdAtMillis < REPLY_TIMEOUT_MS;
    }

    public final JSONObject buildUserInfo(String type) {
        JSONObject result = new JSONObject();
        UserUtil userUtil = UserUtil.getInstance();
        // Without a login, or without a user id, userId and token are empty strings; the token is
        // filled only when userId is not empty.
        UserInfoEntity userInfo = userUtil.isLoggedIn() ? userUtil.getUserInfo() : null;
        String userId = userInfo != null && userInfo.getId() != null ? String.valueOf(userInfo.getId()) : "";
        try {
            result.put("type", type);
            result.put("userId", userId);
            result.put("token", userId.isEmpty() ? "" : nullToEmpty(userUtil.getUserId()));
            result.put("userName", userInfo == null ? "" : nullToEmpty(userInfo.getUserName()));
            return result;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JSONObject cancelledResult(String type) {
        JSONObject result = new JSONObject();
        try {
            result.put("type", type);
            result.put("cancelled", true);
            return result;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Accepts only https with the configured host (compared ignoring case), the default port or
     * 443, and no user info; path and query are not checked.
     */
    public static boolean isTrustedUrl(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        Uri source = Uri.parse(value);
        Uri trusted = Uri.parse(AppConfig.getAiCustomerServiceUrl());
        return "https".equalsIgnoreCase(source.getScheme())
                && trusted.getHost().equalsIgnoreCase(source.getHost())
                && (source.getPort() == -1 || source.getPort() == 443)
                && TextUtils.isEmpty(source.getUserInfo());
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Binds the proxy that answers one page message to the generation and elapsedRealtime time at
     * which the message arrived; isReplyValid uses both.
     */
    public static final class PendingReply {
        public final JavaScriptReplyProxy replyProxy;
        public final int generation;
        /**
         * elapsedRealtime keeps counting during sleep and is not affected by changes to the wall
         * clock.
         */
        public final long createdAtMillis = SystemClock.elapsedRealtime();

        public PendingReply(JavaScriptReplyProxy replyProxy, int generation) {
            this.replyProxy = replyProxy;
            this.generation = generation;
        }
    }
}
