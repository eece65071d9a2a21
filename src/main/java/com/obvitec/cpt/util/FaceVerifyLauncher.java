/*
 * Runs a user's identity verification. startVerification refreshes the user info, checkAuditStatus
 * loads the audit data, and fetchAccessToken gets a token and passes it to launchSumsub or
 * launchShuftiPro, depending on the user's auth type. The inProgress flag blocks overlapping runs.
 * It is cleared on each failure path, right after the SNSMobileSDK launch, and when the Shuftipro
 * listener reports an event. After a run, refreshUserStatus re-reads the user, and while a video
 * review is pending, schedulePolling re-reads it on a timer. fetchTokenFromServer and
 * addRequestHeaders build the blocking request that the SNSMobileSDK token handler uses.
 */
package com.obvitec.cpt.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.language.MultiLanguages;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.entity.UserEntity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.http.cptapi.ShufutiProAccessTokenApi;
import com.obvitec.cpt.http.cptapi.ShufutiProAuditInfoApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.VerifyEmailOrPhoneActivity;
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener;
import com.sp.shuftipro_sdk.models.Shuftipro;
import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler;
import com.ixrevan.sns.core.data.model.SNSSDKState;

import io.sentry.android.core.SentryLogcatAdapter;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 用户视频认证：拉取服务端 token，启动 sumsub 或 ShuftiPro，并轮询用户状态。
 */
public final class FaceVerifyLauncher {

    public static final String TAG = "FaceVerifyLauncher";
    /**
     * Whole-call timeout of 20 s for the blocking token request in fetchTokenFromServer.
     */
    public static final long CALL_TIMEOUT_MS = 20_000L;
    /**
     * Delay before the first poll and between reposts.
     */
    public static final long POLL_INTERVAL_MS = 8_000L;
    /**
     * Runs 1 to 24 may repost, so one chain makes at most 25 refreshes, about 200 s at 8 s
     * spacing.
     */
    public static final int MAX_POLL_COUNT = 24;
    /**
     * Server result codes read through getResultCode. 684 sends the user to
     * VerifyEmailOrPhoneActivity, while 518 and 513 trigger a status refresh.
     */
    public static final int CODE_EXPIRED_TOKEN = 513;
    public static final int CODE_TOKEN_FAILED = 518;
    public static final int CODE_VERIFY_REQUIRED = 684;

    /**
     * Claimed by compareAndSet in startVerification, so only one run is active at a time; each
     * exit path resets it so that a later call can start again.
     */
    public final AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * The current polling chain. cancelPolling removes it from the activity's queue and nulls it,
     * and a running chain reposts only while it is still this value.
     */
    public Runnable pollTask;

    public boolean isVerifying() {
        return inProgress.get();
    }

    /**
     * 查询认证信息，拉 token，启动对应 sdk。
     */
    public void startVerification(@NonNull AppActivity activity, @Nullable Host host) {
        // A second call while a run is active returns here with no toast and no host callback.
        if (!inProgress.compareAndSet(false, true)) {
            return;
        }
        // Stops any polling left from an earlier run before the new run begins.
        cancelPolling(activity);

        final UserEntity user = UserUtil.getInstance().getUser();
        // With no cached user, the call fails at once, without a refresh and without notifying the
        // host.
        if (user == null) {
            inProgress.set(false);
            activity.toast(R.string.please_try_again_later);
            return;
        }

        UserUtil.getInstance().refreshUserInfo((refreshed, userInfo) -> {
            // The refresh is asynchronous, so the activity may have closed by now; the flag is
            // cleared, but nothing is shown.
            if (activity.isFinishing() || activity.isDestroyed()) {
                inProgress.set(false);
                return;
            }
            if (!refreshed || userInfo == null) {
                inProgress.set(false);
                activity.toast(R.string.please_try_again_later);
                notifyHost(host);
                return;
            }
            if (!userInfo.isAnyFaceAuth()) {
                inProgress.set(false);
                activity.toast(R.string.please_try_again_later);
                notifyHost(host);
                return;
            }
            // isSumsubAuth selects the provider for the rest of the run.
            checkAuditStatus(activity, host, userInfo.isSumsubAuth());
        });
    }

    public final void checkAuditStatus(
            @NonNull AppActivity activity,
            @Nullable Host host,
            boolean isSumsub
    ) {
        EasyHttp.get(activity)
                .api(new ShufutiProAuditInfoApi())
                .request(new HttpCallback<HttpData<String>>(activity) {

                    @Override
                    public void onSucceed(HttpData<String> data) {
                        final String auditData = data != null ? data.getData() : null;
                        // Empty audit data leaves nothing to launch: the verifying toast is shown
                        // and the status is refreshed, which may start polling.
                        if (TextUtils.isEmpty(auditData)) {
                            inProgress.set(false);
                            activity.toast(R.string.verifying);
                            refreshUserStatus(activity, host);
                            return;
                        }
                        // Only the Shuftipro path needs JSON, because launchShuftiPro parses it as
                        // a JSONObject; the sumsub path passes it on unchecked. The check looks
                        // only at the first character, so text starting with [ passes here and
                        // then ends in launchShuftiPro's catch.
                        if (!isSumsub && !isJsonPayload(auditData)) {
                            inProgress.set(false);
                            activity.toast(R.string.please_try_again_later);
                            refreshUserStatus(activity, host);
                            return;
                        }
                        fetchAccessToken(activity, host, auditData, isSumsub);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The flag is cleared before the error is routed, and then the base
                        // callback runs its own failure handling.
                        inProgress.set(false);
                        handleVerifyError(activity, host, e);
                        super.onFail(e);
                    }
                });
    }

    public final void fetchAccessToken(
            @NonNull AppActivity activity,
            @Nullable Host host,
            @NonNull String auditData,
            boolean isSumsub
    ) {
        EasyHttp.get(activity)
                .api(new ShufutiProAccessTokenApi())
                .request(new HttpCallback<HttpData<String>>(activity) {

                    @Override
                    public void onSucceed(HttpData<String> data) {
                        final String rawToken = data != null ? data.getData() : null;
                        // Parsing follows the provider chosen earlier. For sumsub, a quoted "abc"
                        // becomes abc, while a JSON object yields null and ends the run with the
                        // verifying toast.
                        final String token = isSumsub
                                ? parseSumsubToken(rawToken)
                                : parseShuftiToken(rawToken);
                        if (TextUtils.isEmpty(token)) {
                            inProgress.set(false);
                            activity.toast(R.string.verifying);
                            refreshUserStatus(activity, host);
                            return;
                        }
                        // The analytics event is recorded only once a usable token exists.
                        SensorsDataUtils.trackFaceVerifyEvent("FR LV03");
                        if (isSumsub) {
                            launchSumsub(activity, host, token);
                        } else {
                            launchShuftiPro(activity, host, token, auditData);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        inProgress.set(false);
                        handleVerifyError(activity, host, e);
                        super.onFail(e);
                    }
                });
    }

    public final void handleVerifyError(
            @NonNull AppActivity activity,
            @Nullable Host host,
            @Nullable Exception e
    ) {
        // Non-result exceptions give -1, which matches no branch, so only the caller's base
        // failure handling applies.
        final int code = getResultCode(e);
        if (code == CODE_VERIFY_REQUIRED) {
            // Code 684 opens the email/phone verification screen with argument 1 and does not
            // refresh the status.
            VerifyEmailOrPhoneActivity.start(activity, 1);
            return;
        }
        if (code == CODE_TOKEN_FAILED || code == CODE_EXPIRED_TOKEN) {
            refreshUserStatus(activity, host);
        }
    }

    public static int getResultCode(@Nullable Exception e) {
        // Only a ResultException that carries HttpData yields a server code; anything else,
        // including null, returns -1.
        if (e instanceof ResultException) {
            final Object data = ((ResultException) e).getData();
            if (data instanceof HttpData) {
                return ((HttpData<?>) data).getCode();
            }
        }
        return -1;
    }

    public final void refreshUserStatus(@NonNull AppActivity activity, @Nullable Host host) {
        UserUtil.getInstance().refreshUserInfo((refreshed, userInfo) -> {
            // The host is notified on every refresh result, even a failed one, before the method
            // decides whether to poll.
            notifyHost(host);
            if (!refreshed || userInfo == null) {
                return;
            }
            // Polling starts only when a video review is active with status 1.
            if (userInfo.isVideoReview() && userInfo.getVideoReviewStatus() == 1) {
                schedulePolling(activity, host);
            }
        });
    }

    public final void schedulePolling(@NonNull AppActivity activity, @Nullable Host host) {
        // Cancels first, so this launcher keeps at most one chain queued.
        cancelPolling(activity);
        pollTask = new Runnable() {
            // Per-chain counter that starts at 0 for each schedulePolling call.
            private int pollCount = 0;

            @Override
            public void run() {
                // A closed activity ends the chain for good, since nothing reposts it.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                UserUtil.getInstance().refreshUserInfo((refreshed, userInfo) -> {
                    notifyHost(host);
                    if (!refreshed || userInfo == null) {
                        return;
                    }
                    // && short-circuits, so pollCount advances only when the earlier checks pass.
                    // Reposting stops when the review status changes, when the chain is replaced
                    // or cancelled, or when the count reaches MAX_POLL_COUNT.
                    if (pollTask == this
                            && userInfo.isVideoReview()
                            && userInfo.getVideoReviewStatus() == 1
                            && pollCount++ < MAX_POLL_COUNT) {
                        // Inside the lambda, this is the enclosing Runnable, so pollTask stays
                        // valid for cancelPolling. Only the current chain reposts itself.
                        activity.postDelayed(this, POLL_INTERVAL_MS);
                    }
                });
            }
        };
        // The first poll also waits one interval instead of running at once.
        activity.postDelayed(pollTask, POLL_INTERVAL_MS);
    }

    public void cancelPolling(AppActivity activity) {
        // Does nothing when no chain exists.
        if (pollTask != null) {
            activity.removeCallbacks(pollTask);
            pollTask = null;
        }
    }

    public final void launchShuftiPro(
            @NonNull AppActivity activity,
            @Nullable Host host,
            @NonNull String accessToken,
            @NonNull String auditDataJson
    ) {
        try {
            // auditDataJson must parse as a JSON object. A JSONException, or any SDK exception,
            // lands in the catch, which clears the flag but neither refreshes the status nor
            // notifies the host.
            final JSONObject auditData = new JSONObject(auditDataJson);
            final JSONObject accessTokenJson = new JSONObject();
            final JSONObject config = new JSONObject();
            accessTokenJson.put("auth_type", "access_token");
            // The server token is passed under the access-token auth type.
            accessTokenJson.put("access_token", accessToken);
            config.put("base_url", "api.shuftipro.com");
            // Fixed SDK settings: consent age 16 and active liveness on.
            config.put("consent_age", 16);
            config.put("active_liveness", true);

            Shuftipro.getInstance().shuftiproVerification(
                    auditData,
                    accessTokenJson,
                    config,
                    activity,
                    new ShuftiVerifyListener() {
                        @Override
                        public void verificationStatus(@NonNull Map<String, ?> data) {
                            // Logs the whole status map through the Sentry logcat adapter before
                            // handling it.
                            SentryLogcatAdapter.e(TAG, String.valueOf(data));
                            final Object eventValue = data.get("event");
                            // A missing event becomes empty text and falls through to the
                            // unknown-error toast.
                            final String event = eventValue != null ? String.valueOf(eventValue) : "";
                            if ("request.unauthorized".equals(event)) {
                                activity.toast(R.string.service_auth_fail);
                            } else if ("verification.accepted".equals(event)) {
                                activity.toast(R.string.verify_complete);
                            } else if ("verification.declined".equals(event)) {
                                activity.toast(R.string.verify_fail);
                            } else if ("permission.denied".equals(event)) {
                                activity.toast(R.string.common_permission_fail_1);
                            } else if ("request.timeout".equals(event)) {
                                activity.toast(R.string.common_network_error);
                            } else if ("verification.cancelled".equals(event)) {
                                activity.toast(R.string.verify_cancelled);
                            } else if ("request.invalid".equals(event)) {
                                activity.toast(R.string.please_try_again_later);
                            } else if ("request.received".equals(event)) {
                                activity.toast(R.string.verifying);
                            } else {
                                activity.toast(R.string.common_unknown_error);
                            }
                            // Every event, including request.received, ends the run and refreshes
                            // the status, which may start polling.
                            inProgress.set(false);
                            refreshUserStatus(activity, host);
                        }
                    }
            );
        } catch (Exception e) {
            SentryLogcatAdapter.e(TAG, "launchShuftiPro", e);
            inProgress.set(false);
            activity.toast(R.string.please_try_again_later);
        }
    }

    public final void launchSumsub(
            @NonNull AppActivity activity,
            @Nullable Host host,
            @NonNull String accessToken
    ) {
        try {
            // Called by the SDK when the token expires. It runs the blocking fetchTokenFromServer
            // and returns null on failure.
            final TokenExpirationHandler tokenHandler = () -> fetchTokenForSumsub(activity);
            // Uses the app language if one is set, or English otherwise.
            final Locale sumsubLocale = MultiLanguages.getAppLanguage(activity);
            // Only the first 12 characters of the token are logged.
            Log.i(TAG, "launchSumsub tokenPrefix=" + tokenPrefix(accessToken));

            final SNSMobileSDK.Builder builder = new SNSMobileSDK.Builder(activity)
                    .withAccessToken(accessToken, tokenHandler)
                    .withLocale(sumsubLocale != null ? sumsubLocale : Locale.ENGLISH)
                    .withStateChangedHandler((previousState, newState) ->
                            onSumsubStateChanged(activity, previousState, newState));
            // Day mode is forced before build(), because it is a builder option.
            forceDayNightMode(builder);
            builder.build().launch();
            // The flag clears as soon as launch() returns, not when the SDK flow finishes; later
            // outcomes arrive only as toasts through onSumsubStateChanged.
            inProgress.set(false);
            refreshUserStatus(activity, host);
        } catch (Exception e) {
            SentryLogcatAdapter.e(TAG, "launchSumsub", e);
            inProgress.set(false);
            activity.toast(R.string.please_try_again_later);
        }
    }

    public final void forceDayNightMode(@NonNull SNSMobileSDK.Builder builder) {
        // Two candidate package paths for the DayNightMode enum. The first one that resolves, has
        // a DAY constant and matches a withForcedDayNightMode builder method is used.
        final String[] candidates = new String[]{
                "com.ixrevan.sns.core.data.model.DayNightMode",
                "com.ixrevan.sns.core.theme.DayNightMode"
        };
        for (String className : candidates) {
            try {
                final Class<?> modeClass = Class.forName(className);
                @SuppressWarnings({"rawtypes", "unchecked"})
                final Enum modeDay = Enum.valueOf((Class<? extends Enum>) modeClass.asSubclass(Enum.class), "DAY");
                final Method method = builder.getClass().getMethod("withForcedDayNightMode", modeClass);
                method.invoke(builder, modeDay);
                // Stops after the first success; if every candidate throws, the builder keeps its
                // default mode.
                return;
            } catch (Throwable ignored) {
                // 当前 SDK 版本未暴露对应方法
            }
        }
    }

    public final String fetchTokenForSumsub(@NonNull AppActivity activity) {
        return fetchTokenFromServer(activity);
    }

    /**
     * 同步请求 token，供 sumsub token 过期时刷新使用。
     */
    @Nullable
    public final String fetchTokenFromServer(@NonNull Activity activity) {
        final Context appCtx = activity.getApplicationContext();
        final Request.Builder builder = new Request.Builder()
                .url(AppConfig.getHostUrl() + "/fapi/user/my/kyc/app/shuftipro/token")
                .get();
        addRequestHeaders(builder, appCtx);
        final Request request = builder.build();

        try {
            // Derives a client from the shared EasyHttp client and adds a 20 s call timeout, so
            // the shared client's other settings carry over.
            final OkHttpClient client = EasyConfig.getInstance().getClient()
                    .newBuilder()
                    .callTimeout(CALL_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .build();
            // execute() blocks the calling thread, and Android forbids network calls on the main
            // thread, so this must run elsewhere. try-with-resources closes the response on every
            // path.
            try (Response response = client.newCall(request).execute()) {
                final ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    // The body goes through parseTokenResponse, which also requires code 0.
                    return parseTokenResponse(body.string());
                }
            }
        } catch (Exception e) {
            SentryLogcatAdapter.e(TAG, "refresh token", e);
        }
        // Returns null for a non-2xx response, a missing body, an unusable payload or any
        // exception.
        return null;
    }

    public final void addRequestHeaders(@NonNull Request.Builder builder, @NonNull Context ctx) {
        final String lang = AppLanguage.serverCode(ctx);
        final String tenantId;
        // The tenant id comes from the logged-in user's data source, or from ConfigUtil when no
        // user is cached.
        if (UserUtil.getInstance().getUser() == null) {
            tenantId = ConfigUtil.getInstance().getDataSource();
        } else {
            tenantId = String.valueOf(UserUtil.getInstance().getUser().getDataSource());
        }

        final String tenantName;
        if (UserUtil.getInstance().getUser() == null) {
            // Data source 2 names the tenant cpti; any other value names it cpta.
            tenantName = "2".equals(ConfigUtil.getInstance().getDataSource()) ? "cpti" : "cpta";
        } else {
            tenantName = UserUtil.getInstance().getUser().getDataSource() == 2 ? "cpti" : "cpta";
        }

        // An empty or 0 id falls back to id 1 and name cpta. For example, no user with config 2
        // gives 2 and cpti, while a user with data source 0 gives 1 and cpta.
        final String finalTenantId = TextUtils.isEmpty(tenantId) || "0".equals(tenantId) ? "1" : tenantId;
        final String finalTenantName = TextUtils.isEmpty(tenantId) || "0".equals(tenantId)
                ? "cpta"
                : tenantName;

        // The same build number is sent under three header names.
        final String version = String.valueOf(2076);
        // versionName keeps only the text before the first hyphen.
        final String versionName = "1.0.11-261127001".split("-")[0];
        builder.header("Token", UserUtil.getInstance().getUserId());
        builder.header("X-Tenant-Id", finalTenantId);
        builder.header("X-Tenant-Name", finalTenantName);
        builder.header("lang", lang);
        builder.header("clientType", "5");
        builder.header("app-channel", "appstore");
        builder.header("software-version", version);
        builder.header("version", version);
        builder.header("appVersion", version);
        builder.header("versionName", versionName);
        final AppApplication appApp = AppApplication.getsInstance();
        // Device info prefers the application instance and falls back to ctx when that is null.
        builder.header("user-agent", DeviceInfoUtil.getDeviceInfo(appApp != null ? appApp : ctx));
    }

    public final void onSumsubStateChanged(
            @NonNull AppActivity activity,
            @Nullable SNSSDKState previous,
            @Nullable SNSSDKState newState
    ) {
        // Only the new state is used; the previous one is ignored.
        handleSumsubState(activity, newState);
    }

    public final void handleSumsubState(@NonNull AppActivity activity, @Nullable SNSSDKState state) {
        // Ignores callbacks that carry no state or arrive after the activity has closed.
        if (state == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Approved and Pending share the verifying toast, and states not listed here show nothing.
        if (state instanceof SNSSDKState.Approved || state instanceof SNSSDKState.Pending) {
            activity.toast(R.string.verifying);
        } else if (state instanceof SNSSDKState.FinallyRejected
                || state instanceof SNSSDKState.TemporarilyDeclined) {
            activity.toast(R.string.verify_fail);
        } else if (state instanceof SNSSDKState.Failed) {
            activity.toast(R.string.please_try_again_later);
        }
    }

    public final void notifyHost(@Nullable Host host) {
        if (host != null) {
            host.onStatusChanged();
        }
    }

    /**
     * 解析服务端 token 响应。
     * <p>
     * data 为 JSON 对象时按 ShuftiPro 解析；否则先按 sumsub 裸 token 解析（去掉首尾引号），失败再按 ShuftiPro 解析。
     */
    @Nullable
    public static String parseTokenResponse(@Nullable String responseBody) {
        // Traced examples: {"code":0,"data":"abc"} gives abc; a nonzero code gives null; a body
        // that is not a JSON object throws and is then parsed raw, so plain abc gives abc.
        if (TextUtils.isEmpty(responseBody)) {
            return null;
        }
        try {
            final JSONObject root = new JSONObject(responseBody);
            // A missing code counts as -1, which is treated as failure.
            if (root.optInt("code", -1) != 0) {
                return null;
            }
            if (!root.has("data") || root.isNull("data")) {
                return null;
            }
            final Object data = root.get("data");
            // Object data is passed to parseShuftiToken as text.
            if (data instanceof JSONObject) {
                return parseShuftiToken(data.toString());
            }
            final String text = String.valueOf(data);
            // String or array data goes through sumsub parsing first. Arrays and JSON text yield
            // null there and fall through to parseShuftiToken.
            final String sumsub = parseSumsubToken(text);
            return sumsub != null ? sumsub : parseShuftiToken(text);
        } catch (Exception ignored) {
            final String sumsub = parseSumsubToken(responseBody);
            if (sumsub != null) {
                return sumsub;
            }
            return parseShuftiToken(responseBody);
        }
    }

    /**
     * sumsub token 为裸字符串，JSON 内容返回 null。
     */
    @Nullable
    public static String parseSumsubToken(@Nullable String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        String token = raw.trim();
        // Strips one pair of surrounding double quotes: "abc" becomes abc, and "" becomes empty
        // text and then null.
        if (token.length() >= 2 && token.startsWith("\"") && token.endsWith("\"")) {
            token = token.substring(1, token.length() - 1);
        }
        // Anything that starts with { or [ after unquoting is not treated as a bare token.
        if (isJsonPayload(token)) {
            return null;
        }
        return TextUtils.isEmpty(token) ? null : token;
    }

    @Nullable
    public static String parseShuftiToken(@Nullable String raw) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        final String trimmed = raw.trim();
        // For JSON text, the accessToken from ShufutiProAccessTokenApi.Bean is tried first, then a
        // token field; a parse error, or neither field, gives null.
        if (isJsonPayload(trimmed)) {
            try {
                final ShufutiProAccessTokenApi.Bean bean = GsonFactory.getSingletonGson()
                        .fromJson(trimmed, ShufutiProAccessTokenApi.Bean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getAccessToken())) {
                    return bean.getAccessToken();
                }
                final String token = new JSONObject(trimmed).optString("token");
                return TextUtils.isEmpty(token) ? null : token;
            } catch (Exception ignored) {
                return null;
            }
        }
        // For plain text, a quoted empty string returns empty text rather than null, unlike
        // parseSumsubToken; callers check for emptiness.
        if (trimmed.length() >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
            return trimmed.substring(1, trimmed.length() - 1);
        }
        return trimmed;
    }

    public static boolean isJsonPayload(@Nullable String raw) {
        if (TextUtils.isEmpty(raw)) {
            return false;
        }
        final String trimmed = raw.trim();
        // Looks only at the first non-blank character, so malformed text such as {x counts as
        // JSON.
        return trimmed.startsWith("{") || trimmed.startsWith("[");
    }

    @NonNull
    public static String tokenPrefix(@Nullable String token) {
        if (TextUtils.isEmpty(token)) {
            return "empty";
        }
        // Returns at most 12 characters; a 40-character token yields its first 12.
        return token.length() <= 12 ? token : token.substring(0, 12);
    }

    /**
     * onStatusChanged fires after every user refresh made by refreshUserStatus and by polling, and
     * when startVerification's refresh fails or finds no face auth.
     */
    public interface Host {

        void onStatusChanged();
    }
}
