/*
 * Shows a web page inside a BrowserView with a title bar, progress bar, pull-to-refresh and status
 * layout; the static start methods pack the URL, title, POST form and activity entity into Intent
 * extras. initView binds the views and ties the browser to the activity lifecycle. initData then
 * reads the extras and picks one of three loads: the AI customer service page with its bridge, a
 * form POST, or a GET with a Referer header (or inline HTML). The two inner client classes react
 * to page events, reading and writing the activity's flags through static accessors. The WebUtils
 * object lets page scripts, under the name AndroidApp, trigger jumps and save images. In AI mode
 * only URLs that AiCustomerServiceBridge.isTrustedUrl accepts may load, and a failed page keeps
 * the error view up instead of completing.
 */
package com.obvitec.cpt.demo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.action.StatusAction;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.ActEntity;
import com.obvitec.cpt.entity.TelegramUserInfo;
import com.obvitec.cpt.entity.UserEntity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.fragment.TradeFragment;
import com.obvitec.cpt.util.AiCustomerServiceBridge;
import com.obvitec.cpt.util.Base64;
import com.obvitec.cpt.util.JumpUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.BrowserView;
import com.obvitec.cpt.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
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
 * 内置浏览器页面
 */
public final class BrowserActivity extends AppActivity implements StatusAction, OnRefreshListener {

    /**
     * Extra keys shared by the start methods, which write them, and initData, which reads them
     * back.
     */
    public static final String INTENT_KEY_IN_URL = "url";
    public static final String INTENT_KEY_IN_TITLE = "title";
    public static final String INTENT_KEY_POST_FORM = "post_form";
    public static final String INTENT_KEY_ACT = "activity";

    /**
     * Private, so only startAiCustomerService can put the activity into AI mode; the public start
     * overloads never set it.
     */
    private static final String INTENT_KEY_AI_CUSTOMER_SERVICE = "ai_customer_service";

    /**
     * An empty url returns without launching anything. An empty title or post form and a null
     * actEntity are left out of the Intent, so initData reads them back as null.
     */
    public static void start(Context context, String url, String title, String postForm, ActEntity actEntity) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(context, BrowserActivity.class);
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
        // 如果不是 Activity 的启动方式，就需要设置一个新任务栈的启动模式
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The overloads pass empty strings, which the main start treats the same as absent values.
     */
    public static void start(Context context, String url) {
        start(context, url, "", "", null);
    }

    public static void start(Context context, String url, ActEntity actEntity) {
        start(context, url, "", "", actEntity);
    }

    public static void start(Context context, String url, String title) {
        start(context, url, title, "", null);
    }

    /**
     * Sets the AI flag and a localized title; the URL built here reflects login state at launch,
     * and initData builds it again before loading.
     */
    public static void startAiCustomerService(Context context) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(INTENT_KEY_IN_URL, buildAiCustomerServiceUrl());
        intent.putExtra(INTENT_KEY_IN_TITLE, context.getString(R.string.ai_customer_service));
        intent.putExtra(INTENT_KEY_AI_CUSTOMER_SERVICE, true);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Tenant 1 gives X-Tenant-Id "1", X-Tenant-Name "cpta" and the cpta host as base_url. Tenant 2
     * gives "2", "cpti" and the cpti host. A null or any other tenant gives empty id and name and
     * the default host. Null values become empty strings, so every parameter is always present.
     */
    private static String buildAiCustomerServiceUrl() {
        UserUtil userUtil = UserUtil.getInstance();
        UserInfoEntity userInfo = userUtil.isLoggedIn() ? userUtil.getUserInfo() : null;
        String userId = userInfo == null || userInfo.getUserId() == null
                ? ""
                : String.valueOf(userInfo.getUserId());
        // The token is read only when a user id was found, so a logged-out user or one without an
        // id gets an empty token.
        String token = userId.isEmpty() ? "" : userUtil.getUser().getToken();
        String userName = userInfo == null ? "" : userInfo.getUserName();
        UserEntity userSetting = userUtil.getUser();
        Integer tenant = userSetting == null ? null : userSetting.getDataSource();
        boolean authenticatedTenant = tenant != null
                && (tenant == 1 || tenant == 2);
        String baseUrl = !authenticatedTenant
                ? AppConfig.getHostUrl()
                : tenant == 1 ? AppConfig.getHostUrlCpta() : AppConfig.getHostUrlCpti();
        // Falls back to the default host when the tenant-specific host is empty.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = AppConfig.getHostUrl();
        }
        // appendQueryParameter encodes each value, so names and tokens containing spaces or '&'
        // stay inside their own parameter.
        return Uri.parse(AppConfig.getAiCustomerServiceUrl()).buildUpon()
                .appendQueryParameter("token", token == null ? "" : token)
                .appendQueryParameter("X-Tenant-Id", authenticatedTenant ? String.valueOf(tenant) : "")
                .appendQueryParameter("X-Tenant-Name", !authenticatedTenant
                        ? ""
                        : tenant == 1 ? "cpta" : "cpti")
                .appendQueryParameter("base_url", baseUrl == null ? "" : baseUrl)
                .appendQueryParameter("userId", userId)
                .appendQueryParameter("userName", userName == null ? "" : userName)
                .build()
                .toString();
    }

    private StatusLayout mStatusLayout;
    private ProgressBar mProgressBar;
    private SmartRefreshLayout mRefreshLayout;
    private BrowserView mBrowserView;

    private String mTitle;
    private String mPostForm;
    private ActEntity mActEntity;
    private boolean mIsAiCustomerService;
    /**
     * Set by the error callbacks and the untrusted-URL check, cleared at each page start;
     * onPageFinished reads it so the error view stays instead of being replaced by content.
     */
    private boolean mAiPageFailed;
    private int mBrowserContentPaddingTop;
    /**
     * Stays null outside AI mode, which is why onPause, onResume and onDestroy check it before
     * use.
     */
    private AiCustomerServiceBridge mAiServiceBridge;

    @Override
    public int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    public void initView() {
        mStatusLayout = findViewById(R.id.hl_browser_hint);
        mProgressBar = findViewById(R.id.pb_browser_progress);
        mRefreshLayout = findViewById(R.id.sl_browser_refresh);
        mBrowserView = findViewById(R.id.wv_browser_view);
        // The title bar can be absent; the padding is read only when it exists.
        if (getTitleBar() != null) {
            mBrowserContentPaddingTop = ((View) getTitleBar().getParent()).getPaddingTop();
        }
        // Sets the title bar's visibility from the launch URL before any page event arrives.
        updateNativeNavigationBar(getString(INTENT_KEY_IN_URL));

        // 给这个 WebView 加入生命周期管理
        getLifecycle().addObserver(mBrowserView);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableOverScrollBounce(false);
    }

    @Override
    public void initData() {
        hideDialog();
        // The AI flag is read first because it decides which load path the rest of this method
        // takes.
        mIsAiCustomerService = getIntent().getBooleanExtra(INTENT_KEY_AI_CUSTOMER_SERVICE, false);
        mTitle = getIntent().getStringExtra(INTENT_KEY_IN_TITLE);
        mPostForm = getIntent().getStringExtra(INTENT_KEY_POST_FORM);
        mActEntity = getIntent().getParcelableExtra(INTENT_KEY_ACT);

        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }

        // Both clients are installed before any load, so the very first onPageStarted is seen.
        mBrowserView.setBrowserViewClient(new AppBrowserViewClient());
        mBrowserView.setBrowserChromeClient(new AppBrowserChromeClient(mBrowserView));
        // Settings are applied before the bridge is created. If installMessageListener returns
        // false, nothing loads and the error view's retry recreates the whole activity.
        if (mIsAiCustomerService) {
            configureAiCustomerService();
            mAiServiceBridge = new AiCustomerServiceBridge(this, mBrowserView);
            if (!mAiServiceBridge.installMessageListener()) {
                showError(layout -> recreate());
                Toaster.show(R.string.ai_support_webview_update);
                return;
            }
            String aiUrl = buildAiCustomerServiceUrl();
            // Each load in this method is preceded by a JSHookAop call with the same arguments,
            // followed by the WebView call itself.
            JSHookAop.loadUrl(mBrowserView, aiUrl);
            mBrowserView.loadUrl(aiUrl);
            return;
        }
        // The AndroidApp interface is added only on this non-AI path, so AI pages never get it.
        mBrowserView.addJavascriptInterface(new WebUtils(this), "AndroidApp");

        String url = getString(INTENT_KEY_IN_URL);
        // The paySendPost and url keys are removed before the rest of the form is encoded as the
        // POST body. Any exception falls through to the plain load below.
        if (!TextUtils.isEmpty(mPostForm)) {
            try {
                JSONObject postForm = new JSONObject(mPostForm);
                postForm.remove("paySendPost");
                postForm.remove("url");
                byte[] postData = buildPostData(postForm);
                JSHookAop.postUrl(mBrowserView, url, postData);
                mBrowserView.postUrl(url, postData);
                return;
            } catch (Exception e) {

            }
        }

        // A value that is not an http or https URL is treated as HTML markup and loaded as data
        // with no base URL; for example "<p>hi</p>" renders as a page.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", "https://portal.example/");
            JSHookAop.loadUrl(mBrowserView, url, headers);
            mBrowserView.loadUrl(url, headers);
        } else {
            JSHookAop.loadDataWithBaseURL(mBrowserView, null, url, "text/html", "utf-8", null);
            mBrowserView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    /**
     * Resizes the window for the keyboard, blocks mixed HTTP content on HTTPS pages and disables
     * file access. It also hooks inset changes so the refresh layout's bottom padding follows the
     * keyboard.
     */
    private void configureAiCustomerService() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mBrowserView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mBrowserView.getSettings().setAllowFileAccess(false);
        ViewCompat.setOnApplyWindowInsetsListener(mRefreshLayout, BrowserActivity::adjustPaddingForIme);
        // Requesting insets now makes the listener run at once instead of waiting for the next
        // inset change.
        ViewCompat.requestApplyInsets(mRefreshLayout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first; only when no history remains does the
        // activity handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBrowserView.canGoBack()) {
            // 后退并且不退出
            mBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The bridge is closed before super.onDestroy runs.
        if (mAiServiceBridge != null) {
            mAiServiceBridge.close();
        }
        super.onDestroy();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reload();
    }

    public class AppBrowserViewClient extends BrowserView.BrowserViewClient {

        /**
         * In AI mode each navigation clears the failure flag and advances the bridge generation.
         * An untrusted URL stops the load and shows an error whose retry loads a freshly built AI
         * URL; a plain reload would return to the untrusted page.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            updateNavigationBarFor(BrowserActivity.this, url);
            getProgressBar(BrowserActivity.this).setVisibility(View.VISIBLE);
            if (isAiCustomerService(BrowserActivity.this)) {
                setAiPageFailed(BrowserActivity.this, false);
                getAiServiceBridge(BrowserActivity.this).advanceGeneration();
                if (!AiCustomerServiceBridge.isTrustedUrl(url)) {
                    view.stopLoading();
                    setAiPageFailed(BrowserActivity.this, true);
                    showError(layout -> loadAiFallbackPage(layout));
                    return;
                }
            } else {
                // 这个 URL 地址表示需要关闭页面
                if (url.contains("iscptapp=1")) {
                    finish();
                }

                // A URL ending with a tgAuthResult parameter is returned to the caller as a login
                // result, then the page closes.
                TelegramUserInfo telegramUserInfo = haveTgAuthResult(url);
                if (telegramUserInfo != null) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("third_login_telegram_info", telegramUserInfo);
                    BrowserActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }

        /**
         * Rebuilds the URL so the retry carries the current token and tenant.
         */
        private void loadAiFallbackPage(StatusLayout layout) {
            WebView browserView = BrowserActivity.getBrowserView(BrowserActivity.this);
            String aiUrl = getAiCustomerServiceUrl();
            JSHookAop.loadUrl(browserView, aiUrl);
            browserView.loadUrl(aiUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The progress bar and the refresh spinner are cleared even after a failure.
            // showComplete is skipped only for a failed AI page, so its error view stays visible.
            updateNavigationBarFor(BrowserActivity.this, url);
            getProgressBar(BrowserActivity.this).setVisibility(View.GONE);
            getRefreshLayout(BrowserActivity.this).finishRefresh();
            if (isAiCustomerService(BrowserActivity.this) && getAiPageFailed(BrowserActivity.this)) {
                return;
            }
            showComplete();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // In any mode the error view is shown, and its retry reloads the current page; AI mode
            // also marks the page failed.
            if (isAiCustomerService(BrowserActivity.this)) {
                setAiPageFailed(BrowserActivity.this, true);
            }
            post(() -> showError(layout -> retryPage(layout)));
        }

        private void retryPage(StatusLayout layout) {
            reloadPage(BrowserActivity.this);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // In AI mode, returning true stops the WebView from loading untrusted URLs; trusted
            // ones load normally.
            if (isAiCustomerService(BrowserActivity.this)) {
                return !AiCustomerServiceBridge.isTrustedUrl(url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Only main-frame HTTP errors fail the AI page; errors on images, scripts and other
            // sub-resources are ignored.
            if (isAiCustomerService(BrowserActivity.this) && request.isForMainFrame()) {
                setAiPageFailed(BrowserActivity.this, true);
                showError(layout -> retryAfterHttpError(layout));
            }
        }

        private void retryAfterHttpError(StatusLayout layout) {
            reloadPage(BrowserActivity.this);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // In AI mode the SSL error cancels the load and shows the error view; other pages
            // follow BrowserView's default handling.
            if (isAiCustomerService(BrowserActivity.this)) {
                handler.cancel();
                setAiPageFailed(BrowserActivity.this, true);
                showError(layout -> retryAfterSslError(layout));
                return;
            }
            super.onReceivedSslError(view, handler, error);
        }

        private void retryAfterSslError(StatusLayout layout) {
            reloadPage(BrowserActivity.this);
        }

    }

    public class AppBrowserChromeClient extends BrowserView.BrowserChromeClient {

        public AppBrowserChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title is ignored. A title passed at launch always wins over the page's own
            // title.
            if (title == null) {
                return;
            }

            if (!TextUtils.isEmpty(getPageTitle(BrowserActivity.this))) {
                setTitle(getPageTitle(BrowserActivity.this));
            } else {
                BrowserActivity.this.setTitle(title);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Mirrors the WebView's 0 to 100 load progress in the progress bar.
            getProgressBar(BrowserActivity.this).setProgress(newProgress);
        }
    }

    @Override
    public void onPause() {
        // The bridge is flagged before the activity leaves the foreground, and onResume asks it to
        // finish a pending login once the activity is back.
        if (mAiServiceBridge != null) {
            mAiServiceBridge.flagLoginReturn();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAiServiceBridge != null) {
            mAiServiceBridge.completeLoginIfReturned();
        }
    }

    private void reload() {
        reloadPage(this);
    }

    /**
     * These static accessors give the inner client classes access to the activity's private state.
     */
    private static boolean isAiCustomerService(BrowserActivity activity) {
        return activity.mIsAiCustomerService;
    }

    private static boolean getAiPageFailed(BrowserActivity activity) {
        return activity.mAiPageFailed;
    }

    private static void setAiPageFailed(BrowserActivity activity, boolean failed) {
        activity.mAiPageFailed = failed;
    }

    private static BrowserView getBrowserView(BrowserActivity activity) {
        return activity.mBrowserView;
    }

    private static SmartRefreshLayout getRefreshLayout(BrowserActivity activity) {
        return activity.mRefreshLayout;
    }

    private static ProgressBar getProgressBar(BrowserActivity activity) {
        return activity.mProgressBar;
    }

    private static AiCustomerServiceBridge getAiServiceBridge(BrowserActivity activity) {
        return activity.mAiServiceBridge;
    }

    private static String getPageTitle(BrowserActivity activity) {
        return activity.mTitle;
    }

    /**
     * Builds an application/x-www-form-urlencoded body. Keys are written as they are and values
     * are URL-encoded in UTF-8; for example {"a":"1 2","b":5} gives "a=1+2&b=5". A null object
     * gives an empty body, and an exception stops the loop, keeping the pairs built so far.
     */
    private byte[] buildPostData(JSONObject jsonObject) {
        StringBuilder builder = new StringBuilder();
        try {
            if (jsonObject != null) {
                Iterator<String> it = jsonObject.keys();
                boolean isFirst = true;
                while (it.hasNext()) {
                    if (!isFirst) {
                        builder.append("&");
                    }

                    String name = it.next();
                    String value = jsonObject.getString(name);
                    builder.append(name); // 即name 参数名称
                    builder.append("=");
                    builder.append(URLEncoder.encode(value, "UTF-8")); // value最好UrlEncoder编码处理
                    isFirst = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString().getBytes();
    }

    /**
     * 重新加载
     */
    private static void reloadPage(BrowserActivity activity) {
        activity.mBrowserView.reload();
    }

    private static void updateNavigationBarFor(BrowserActivity activity, String url) {
        activity.updateNativeNavigationBar(url);
    }

    /**
     * The title bar is hidden only for trusted URLs whose path is exactly /app or starts with
     * /app/. For example "/app/chat" hides it, while "/apple" shows it because the prefix check
     * needs the slash.
     */
    private void updateNativeNavigationBar(String url) {
        if (getTitleBar() == null) {
            return;
        }

        String path = TextUtils.isEmpty(url) ? null : Uri.parse(url).getPath();
        boolean hideNavigationBar = AiCustomerServiceBridge.isTrustedUrl(url)
                && ("/app".equals(path)
                || (path != null && path.startsWith("/app/")));

        getTitleBar().setVisibility(hideNavigationBar ? View.GONE : View.VISIBLE);
    }

    private static String getAiCustomerServiceUrl() {
        return buildAiCustomerServiceUrl();
    }

    /**
     * Acts only on API 34 and higher. The bottom padding becomes the keyboard height minus the
     * system bar height, clamped at zero: a keyboard of 900 px over a 130 px navigation bar gives
     * 770, and a hidden keyboard gives 0. The insets are returned unconsumed.
     */
    public static WindowInsetsCompat adjustPaddingForIme(View view, WindowInsetsCompat insets) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return insets;
        }
        int imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        int systemBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                view.getPaddingRight(), Math.max(0, imeBottom - systemBottom));
        return insets;
    }

    public static TelegramUserInfo haveTgAuthResult(String url) {
        // The parameter must come last in the URL, after '#', '?' or '&', and its value may
        // contain only letters, digits, '-', '_' and '='. "…#tgAuthResult=abc" matches, but
        // "…tgAuthResult=abc&x=1" does not.
        Matcher m = Pattern.compile("[#\\?&]tgAuthResult=([A-Za-z0-9\\-_=]*)$").matcher(url);
        if (!m.find()) {
            return null;
        }

        String encoded = m.group(1);
        if (encoded == null) {
            encoded = "";
        }
        // Converts the URL-safe alphabet to the standard Base64 alphabet before decoding.
        String base64 = encoded.replace('-', '+').replace('_', '/');

        int padLength = base64.length() % 4;
        if (padLength > 1) {
            StringBuilder padBuilder = new StringBuilder();
            for (int i = 0; i < 5 - padLength; i++) {
                padBuilder.append('=');
            }
            base64 = base64 + padBuilder.toString();
        }

        // Any failure, whether from Base64 decoding, JSON parsing or a null result from Gson,
        // returns null. The token stored is the raw matched text, not the decoded JSON.
        try {
            byte[] decode = Base64.decode(base64);
            String json = new String(decode);
            TelegramUserInfo userInfo = GsonFactory.getSingletonGson().fromJson(json, TelegramUserInfo.class);
            userInfo.setToken(m.group(1));
            return userInfo;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * JavascriptInterface methods are called on a WebView background thread, so any UI work is
     * handed to runOnUiThread.
     */
    public class WebUtils {
        public AppActivity activity;

        public WebUtils(AppActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public boolean isInApp() {
            return true;
        }

        @JavascriptInterface
        public void toJump(String jumpActsJson) {
            if (TextUtils.isEmpty(jumpActsJson)) {
                return;
            }
            runOnUiThread(() -> jumpFromJson(this, jumpActsJson));
        }

        /**
         * Parse errors are logged through the Sentry logcat adapter and not rethrown, so a bad
         * message from a page has no effect.
         */
        private void jumpFromJson(WebUtils self, String json) {
            try {
                JSONObject object = new JSONObject(json);
                String type = object.optString("appJumpType");
                Object valueObj = object.opt("appJumpValue");
                JSONObject value = self.parseJumpValue(valueObj);
                self.dispatchJump(type, value);
            } catch (Exception e) {
                SentryLogcatAdapter.e("BrowserActivity", "toJump parse error: " + json, e);
            }
        }

        @JavascriptInterface
        public void saveImageToGallery(String imageUrl) {
            runOnUiThread(() -> GlideApp.with(BrowserActivity.this)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new SimpleTarget<Bitmap>() {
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

        private void dispatchJump(String type, JSONObject value) {
        // An empty type is ignored. Trade jumps are handled here, and every other type goes to
        // JumpUtil along with the parsed value.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        if ("to_Trade".equalsIgnoreCase(type) || "to_trade".equals(type)) {
            toTrade(value);
            return;
        }

            JumpUtil.jumpTo(BrowserActivity.this, type, value);
        }

        private void toTrade(JSONObject value) {
            // A logged-out user is sent to the login screen and this page stays open.
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(BrowserActivity.this);
                return;
            }

            // The camelCase accountId key is tried first, then account_id.
            String itemAccountId = value != null ? value.optString("accountId") : "";
            if (TextUtils.isEmpty(itemAccountId)) {
                itemAccountId = value != null ? value.optString("account_id") : "";
            }

            if (!TextUtils.isEmpty(itemAccountId)) {
                String targetAccountId = itemAccountId;
                // The account lookup runs with a callback. The main screen is started and this
                // page finished right away, without waiting for that callback.
                UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
                    @Override
                    public void onResult(boolean isSuccess, List<AccountEntity> accountEntityList) {
                        if (!isSuccess || accountEntityList == null) {
                            return;
                        }
                        // The first account whose id matches becomes current. If the lookup fails
                        // or nothing matches, the current account is left unchanged.
                        for (AccountEntity item : accountEntityList) {
                            if (item != null && targetAccountId.equals(item.getId())) {
                                UserUtil.getInstance().setCurrentAccount(item);
                                break;
                            }
                        }
                    }
                });
            }

            MainActivity.start(BrowserActivity.this, TradeFragment.class);
            finish();
        }

        /**
         * A JSONObject is returned as it is, and a non-empty string is parsed. Anything else, such
         * as null, a number, an array or malformed text, yields an empty object, so dispatchJump
         * never receives null.
         */
        private JSONObject parseJumpValue(Object valueObj) {
            try {
                if (valueObj instanceof JSONObject) {
                    return (JSONObject) valueObj;
                }
                if (valueObj instanceof String && !TextUtils.isEmpty((String) valueObj)) {
                    return new JSONObject((String) valueObj);
                }
            } catch (Exception e) {
                SentryLogcatAdapter.e("BrowserActivity", "parseJumpValue error", e);
            }
            return new JSONObject();
        }
    }
}
