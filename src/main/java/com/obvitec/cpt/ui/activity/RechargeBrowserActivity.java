/*
 * Hosts a payment page in a web view and loads it in one of three ways: as a form POST built from
 * a JSON string, as a GET with an extra Referer header, or as raw HTML when the value is not an
 * http(s) address. An overlay covers the page from the start. When the page finishes, the overlay
 * is hidden after a short delay. A load error switches it to a failure panel, and a 30-second
 * timer switches it to a timeout panel if neither of those happened first. The flags mLoadFinished
 * and mLoadError are shared by the web client callbacks, the timer and reload(), which clears both
 * before reloading. The page can call into the activity through a JavaScript bridge to save images
 * or open other screens, and each navigation is checked for an exit marker and a Telegram login
 * result that is returned to the caller.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.ActEntity;
import com.obvitec.cpt.entity.TelegramUserInfo;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.ui.fragment.TradeFragment;
import com.obvitec.cpt.util.Base64;
import com.obvitec.cpt.util.JumpUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.BrowserView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.sentry.android.core.SentryLogcatAdapter;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Implements the pull-to-refresh listener so that a swipe reloads the page through the same reset
 * path as the overlay's retry buttons.
 */
public final class RechargeBrowserActivity extends AppActivity
        implements OnRefreshListener {

    public static final String INTENT_KEY_IN_URL = "url";
    public static final String INTENT_KEY_IN_TITLE = "title";
    /**
     * Extra holding a JSON object as text. When it is present, its fields become the POST body
     * instead of a plain GET.
     */
    public static final String INTENT_KEY_POST_FORM = "post_form";
    public static final String INTENT_KEY_ACT = "activity";

    /**
     * How long the loading overlay may stay up before the timeout panel replaces it. The count
     * starts at initData or at the latest reload().
     */
    private static final long PAY_LOAD_TIMEOUT_MS = 30_000L;

    private ProgressBar mProgressBar;
    private SmartRefreshLayout mRefreshLayout;
    private BrowserView mBrowserView;
    private String mTitle, mPostForm;
    private ActEntity mActEntity;

    private View mPayOverlay;
    private View mPayOverlayLoading;
    private View mPayOverlayFailed;
    private View mPayOverlayTimeout;
    /**
     * Set by onPageFinished only when no error was seen. Together with mLoadError it decides
     * whether the timer still has anything to report, and both flags are cleared only by reload().
     */
    private boolean mLoadFinished;
    private boolean mLoadError;

    /**
     * Bound to the main looper so that the timeout callback can change views directly.
     */
    private final Handler mTimeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Does nothing if the page already finished or an error panel is showing, so a late timer
     * never covers a loaded page.
     */
    private final Runnable mTimeoutRunnable = () -> {
        if (!mLoadFinished && !mLoadError) {
            showPayTimeout();
        }
    };

    /**
     * Launches the screen only for a non-empty URL. An empty title or form and a null entity are
     * left out of the intent, so the reader sees null for them.
     */
    public static void start(Context context, String url, String title, String postForm, ActEntity actEntity) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, RechargeBrowserActivity.class);
        intent.putExtra(INTENT_KEY_IN_URL, url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(INTENT_KEY_IN_TITLE, title);
        }
        if (!TextUtils.isEmpty(postForm)) {
            intent.putExtra(INTENT_KEY_POST_FORM, postForm);
        }
        if (actEntity != null) {
            intent.putExtra(INTENT_KEY_ACT, actEntity);
        }
        // Android requires a new-task flag when an activity is started from a context that is not
        // an activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String url) {
        RechargeBrowserActivity.start(context, url, "", "", null);
    }

    public static void start(Context context, String url, ActEntity actEntity) {
        RechargeBrowserActivity.start(context, url, "", "", actEntity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recharge_browser_activity;
    }

    @Override
    public void initView() {
        mProgressBar = findViewById(R.id.pb_browser_progress);
        mRefreshLayout = findViewById(R.id.sl_browser_refresh);
        mBrowserView = findViewById(R.id.wv_browser_view);
        mPayOverlay = findViewById(R.id.pay_overlay);
        mPayOverlayLoading = findViewById(R.id.pay_overlay_loading);
        mPayOverlayFailed = findViewById(R.id.pay_overlay_failed);
        mPayOverlayTimeout = findViewById(R.id.pay_overlay_timeout);
        // Retry on either panel goes through reload(), which also resets the flags and restarts
        // the timer, rather than only reloading the web view.
        findViewById(R.id.pay_failed_primary).setOnClickListener(v -> {
            reload();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.pay_timeout_primary).setOnClickListener(v -> {
            reload();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.pay_failed_service).setOnClickListener(v -> {
            openOnlineService();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.pay_timeout_service).setOnClickListener(v -> {
            openOnlineService();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.pay_failed_back).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.pay_timeout_back).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Registers the browser view as an observer of this activity's lifecycle so it receives
        // the activity's lifecycle events.
        getLifecycle().addObserver(mBrowserView);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableOverScrollBounce(false);
    }

    @Override
    public void initData() {
        // 进入支付页默认展示 loading
        showPayLoading();
        // The timer starts before the URL is read, so the 30-second window covers the whole first
        // load.
        startPayTimeout();
        mTitle = getIntent().getStringExtra(INTENT_KEY_IN_TITLE);
        mPostForm = getIntent().getStringExtra(INTENT_KEY_POST_FORM);
        mActEntity = getIntent().getParcelableExtra(INTENT_KEY_ACT);

        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }

        mBrowserView.setBrowserViewClient(new AppBrowserViewClient());
        mBrowserView.setBrowserChromeClient(new AppBrowserChromeClient(mBrowserView));
        // The clients and the bridge are set before any load, so the first page's callbacks and
        // scripts already reach this activity.
        mBrowserView.addJavascriptInterface(new WebUtils(RechargeBrowserActivity.this), "AndroidApp");

        String url = getString(INTENT_KEY_IN_URL);

        // A post form that is not valid JSON throws here. The catch below then loads the URL as if
        // no form had been given.
        if (!TextUtils.isEmpty(mPostForm)){
            try {
                JSONObject jsonObject = new JSONObject(mPostForm);
                // These two keys are stripped so they are not sent in the body; every other key
                // becomes a form field.
                jsonObject.remove("paySendPost");
                jsonObject.remove("url");

                byte[] postData = buildPostData(jsonObject);
                JSHookAop.postUrl(mBrowserView, url,postData);
                mBrowserView.postUrl(url,postData);
            } catch (Exception e){
                // Makes the same GET-or-HTML choice as the branches used when there is no form.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://portal.broker.example/");
                    JSHookAop.loadUrl(mBrowserView, url, extraHeaders);
                    mBrowserView.loadUrl(url,extraHeaders);
                }else  {
                    String mimeType = "text/html";
                    String encoding = "utf-8";
                    JSHookAop.loadDataWithBaseURL(mBrowserView,null,url, mimeType, encoding, null);
                    mBrowserView.loadDataWithBaseURL(null,url, mimeType, encoding, null);
                }
            }

        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // The fixed Referer header is sent only on GET loads; the POST path sends none.
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", "https://portal.broker.example/");
            JSHookAop.loadUrl(mBrowserView, url, extraHeaders);
            mBrowserView.loadUrl(url,extraHeaders);
        }else  {
            String mimeType = "text/html";
            String encoding = "utf-8";
            JSHookAop.loadDataWithBaseURL(mBrowserView,null,url, mimeType, encoding, null);
            mBrowserView.loadDataWithBaseURL(null,url, mimeType, encoding, null);
        }

    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the web view's history first and leaves the screen only when there is no
        // earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mBrowserView.canGoBack()) {
            mBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reload();
    }

    /**
     * The flags are cleared before the overlay and timer are restarted. Otherwise a stale error or
     * finished state from the previous load would suppress the new timeout or the new hide.
     */
    private void reload() {
        mLoadError = false;
        mLoadFinished = false;
        showPayLoading();
        startPayTimeout();
        mBrowserView.reload();
    }

    private void startPayTimeout() {
        // Removing the pending callback first keeps at most one timeout queued, so a restart gives
        // a fresh 30 seconds rather than firing early.
        mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
        mTimeoutHandler.postDelayed(mTimeoutRunnable, PAY_LOAD_TIMEOUT_MS);
    }

    private void cancelPayTimeout() {
        mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
    }

    private void showPayLoading() {
        // Guards against calls made before initView has found the overlay views.
        if (mPayOverlay == null) {
            return;
        }
        mPayOverlay.setVisibility(View.VISIBLE);
        mPayOverlayLoading.setVisibility(View.VISIBLE);
        mPayOverlayFailed.setVisibility(View.GONE);
        mPayOverlayTimeout.setVisibility(View.GONE);
    }

    private void showPayContent() {
        if (mPayOverlay == null) {
            return;
        }
        // Hides the overlay one second after the page finishes rather than at once. Only the outer
        // overlay is hidden; the inner panels keep their visibility.
        postDelayed(() -> mPayOverlay.setVisibility(View.GONE), 1000);
    }

    private void showPayFailed() {
        if (mPayOverlay == null) {
            return;
        }
        mPayOverlay.setVisibility(View.VISIBLE);
        mPayOverlayLoading.setVisibility(View.GONE);
        mPayOverlayFailed.setVisibility(View.VISIBLE);
        mPayOverlayTimeout.setVisibility(View.GONE);
    }

    private void showPayTimeout() {
        if (mPayOverlay == null) {
            return;
        }
        mPayOverlay.setVisibility(View.VISIBLE);
        mPayOverlayLoading.setVisibility(View.GONE);
        mPayOverlayFailed.setVisibility(View.GONE);
        mPayOverlayTimeout.setVisibility(View.VISIBLE);
    }

    private void openOnlineService() {
        HelpCenterActivity.start(this);
    }

    /**
     * Builds a form-encoded body from the object's keys. Each value is read as a string and
     * URL-encoded in UTF-8, and keys are appended as they are. For example, {"amount":"10
     * USD","id":"7"} gives amount=10+USD&id=7, with keys in the order the iterator returns them.
     */
    private byte[] buildPostData(JSONObject jsonObject) {
        StringBuilder postData = new StringBuilder();

        try {
            if (jsonObject != null) {
                Iterator<String> iterator = jsonObject.keys();
                boolean isFirst = true;

                while (iterator.hasNext()) {
                    if (!isFirst) {
                        postData.append("&");
                    }
                    String key = iterator.next();
                    String value = jsonObject.getString(key);

                    postData.append(key).append("=").append(URLEncoder.encode(value, "UTF-8"));
                    isFirst = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return postData.toString().getBytes();
    }

    /**
     * Drives the overlay from the web view's load callbacks and checks each navigation for signals
     * that close the screen.
     */
    public class AppBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
            // A navigation whose URL contains this marker closes the screen. The check runs on
            // every page start, redirects included.
            if (url.contains("iscptapp=1")) {
                finish();
            }
            // When the URL ends with an auth result, the decoded user info is returned to the
            // caller as RESULT_OK under the extra third_login_telegram_info, and the screen
            // closes.
            TelegramUserInfo userInfo = RechargeBrowserActivity.haveTgAuthResult(url);
            if (userInfo != null) {
                Intent intentLogin = new Intent(getContext(), LoginActivity.class);
                intentLogin.putExtra("third_login_telegram_info", userInfo);
                setResult(RESULT_OK, intentLogin);
                finish();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.finishRefresh();
            // After an error, this callback still hides the progress bar and ends the refresh. It
            // leaves the failure panel showing instead of hiding the overlay.
            if (!mLoadError) {
                mLoadFinished = true;
                cancelPayTimeout();
                showPayContent();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Setting the flag first makes the later onPageFinished and any pending timeout leave
            // the failure panel in place.
            mLoadError = true;
            cancelPayTimeout();
            post(() -> showPayFailed());
        }
    }


    public class AppBrowserChromeClient extends BrowserView.BrowserChromeClient {

        public AppBrowserChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Receives the 0 to 100 progress value the web view reports.
            mProgressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A title passed in the intent always wins over the page's title. A null page title
            // leaves the current title unchanged.
            if (title == null) return;
            if (!TextUtils.isEmpty(mTitle)) {
                setTitle(mTitle);
            } else {
                setTitle(title);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
        }
    }

    // 供 H5 调用的 JS 接口，注册名为 AndroidApp
    public class WebUtils {
        public AppActivity activity;

        public WebUtils(AppActivity activity) {
            this.activity = activity;
        }

        /**
         * Always reports true, so page scripts can tell they are running inside this app.
         */
        @JavascriptInterface
        public boolean isInApp() {
            return true;
        }

        /**
         * Bridge calls arrive off the UI thread, so the image load is started on it. A non-null
         * result from save2Album counts as success, and either outcome is announced with a toast.
         */
        @JavascriptInterface
        public void saveImageToGallery(String url) {
            runOnUiThread(() -> GlideApp.with(RechargeBrowserActivity.this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        if (ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG) != null) {
                            Toaster.show(R.string.save_success);
                        } else {
                            Toaster.show(R.string.save_failed);
                        }
                    } else {
                        Toaster.show(R.string.save_failed);
                    }
                }
            }));
        }

        /**
         * Expects JSON text with appJumpType and appJumpValue, and does nothing on empty input.
         * Parse failures are logged and otherwise ignored.
         */
        @JavascriptInterface
        public void toJump(String jsonParam) {
            if (TextUtils.isEmpty(jsonParam)) {
                return;
            }
            runOnUiThread(() -> {
                try {
                    JSONObject object = new JSONObject(jsonParam);
                    dispatchJump(object.optString("appJumpType"), parseJumpValue(object.opt("appJumpValue")));
                } catch (Exception e) {
                    SentryLogcatAdapter.e("BrowserActivity", "toJump parse error: " + jsonParam, e);
                }
            });
        }

        /**
         * Accepts the jump value as an object or as JSON text and never returns null. Any other
         * type, an empty string or unparsable text gives an empty object.
         */
        public final JSONObject parseJumpValue(Object rawValue) {
            try {
                if (rawValue instanceof JSONObject) {
                    return (JSONObject) rawValue;
                }
                if (rawValue instanceof String) {
                    String text = (String) rawValue;
                    if (!TextUtils.isEmpty(text)) {
                        return new JSONObject(text);
                    }
                }
            } catch (Exception e) {
                SentryLogcatAdapter.e("BrowserActivity", "parseJumpValue error", e);
            }
            return new JSONObject();
        }

        /**
         * Trade jumps, matched ignoring case, are handled here. Every other non-empty type is
         * passed to JumpUtil with the parsed value.
         */
        public final void dispatchJump(String type, JSONObject value) {
            if (TextUtils.isEmpty(type)) {
                return;
            }
            if ("to_Trade".equalsIgnoreCase(type) || "to_trade".equals(type)) {
                openTrade(value);
                return;
            }
            JumpUtil.jumpTo(RechargeBrowserActivity.this, type, value);
        }

        /**
         * Opens login instead when no user is logged in. Otherwise it reads accountId, falling
         * back to account_id. If an id is found, it requests the account list and makes the
         * matching account current.
         */
        public final void openTrade(JSONObject value) {
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(RechargeBrowserActivity.this);
                return;
            }
            final String targetAccountId;
            if (value != null) {
                String id = value.optString("accountId");
                if (TextUtils.isEmpty(id)) {
                    id = value.optString("account_id");
                }
                targetAccountId = id;
            } else {
                targetAccountId = "";
            }
            if (!TextUtils.isEmpty(targetAccountId)) {
                UserUtil.getInstance().fetchAllAccounts((success, accounts) -> {
                    if (!success || accounts == null) {
                        return;
                    }
                    for (AccountEntity account : accounts) {
                        if (account != null && targetAccountId.equals(account.getId())) {
                            UserUtil.getInstance().setCurrentAccount(account);
                            break;
                        }
                    }
                });
            }
            // The trade screen opens and this screen closes right away, without waiting for the
            // account lookup above. The account switch may therefore land after the trade screen
            // is already showing.
            MainActivity.start(RechargeBrowserActivity.this, TradeFragment.class);
            finish();
        }
    }

    /**
     * Looks for a tgAuthResult parameter that is the last thing in the URL, preceded by #, ? or &,
     * with a value drawn from the URL-safe base64 alphabet. Returns null when the parameter is
     * absent.
     */
    public static TelegramUserInfo haveTgAuthResult(String url) {
        Pattern pattern = Pattern.compile("[#\\?&]tgAuthResult=([A-Za-z0-9\\-_=]*)$");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            String base64 = matcher.group(1);
            base64 = base64 == null ? "" : base64;
            // The raw, unconverted value is kept and stored as the token on the result.
            String sourceBase64 = base64;
            // Converts the URL-safe characters to the standard base64 alphabet before decoding.
            base64 = base64.replace('-', '+');
            base64 = base64.replace('_', '/');
            int mod4 = base64.length() % 4;
            mod4 = mod4 > 1 ? (5 - mod4) : 0;
            if (mod4 > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mod4; ++i) {
                    sb.append('=');
                }
                base64 += sb.toString();
            }
            // Any failure while decoding, parsing or setting the token ends in the catch, and the
            // method returns null.
            try {
                byte[] result = Base64.decode(base64);
                String tgStr = new String(result);
                TelegramUserInfo userInfo = GsonFactory.getSingletonGson().fromJson(tgStr, TelegramUserInfo.class);
                userInfo.setToken(sourceBase64);
                return userInfo;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
