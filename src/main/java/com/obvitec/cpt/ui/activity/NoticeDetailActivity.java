/*
 * Shows one notice as an HTML page inside the in-app browser view. The caller passes a
 * NoticeEntity in the intent; if it already has content, that content is drawn at once, and a
 * detail request by uuid then fetches the server copy and draws it again. The status layout moves
 * from loading to complete, and shows an error with retry only when nothing is on screen. The
 * browser client drives the progress bar and the end of pull-to-refresh, and it closes the screen
 * when a page URL with the app marker starts loading.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.action.StatusAction;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.NoticeEntity;
import com.obvitec.cpt.http.cptapi.NoticeDetailApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.widget.BrowserView;
import com.obvitec.cpt.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import okhttp3.Call;

public final class NoticeDetailActivity extends AppActivity implements StatusAction, OnRefreshListener {
    /**
     * Extra key under which start() stores the parcelable notice and initData() reads it back.
     */
    private static final String INTENT_KEY_NOTICE            = "notice";


    private StatusLayout  mStatusLayout;
    private ProgressBar mProgressBar;
    private BrowserView mBrowserView;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Current notice: first the intent extra, then replaced by the server copy on a successful
     * request; onFail reads it to decide whether the error screen is needed.
     */
    private NoticeEntity mNoticeEntity;

    /**
     * Wraps a bare uuid in an otherwise empty entity, so the screen opens with no content and
     * waits for the request; an empty uuid opens nothing.
     */
    public static void start(Context context, String noticeUuid) {
        if(TextUtils.isEmpty(noticeUuid)){
            return;
        }

        NoticeEntity noticeEntity = new NoticeEntity();
        noticeEntity.setUuid(noticeUuid);
        start(context, noticeEntity);
    }

    public static void start(Context context, NoticeEntity noticeEntity) {
        if(noticeEntity == null){
            return;
        }

        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra(INTENT_KEY_NOTICE, noticeEntity);
        // Android needs the new-task flag when an activity is started from a context that is not
        // an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    @Override
    public void initView() {
        mStatusLayout = findViewById(R.id.hl_browser_hint);
        mProgressBar = findViewById(R.id.pb_browser_progress);
        mRefreshLayout = findViewById(R.id.sl_browser_refresh);
        mBrowserView = findViewById(R.id.wv_browser_view);

        // The browser view is a lifecycle observer, so it receives this activity's lifecycle
        // events without extra calls.
        getLifecycle().addObserver(mBrowserView);

        mRefreshLayout.setOnRefreshListener(this);
        setTitle(R.string.notice);
    }

    @Override
    public void initData() {
        // Loading shows first; showNotice or the request callbacks later switch to complete or
        // error.
        showLoading();

        // Both clients are set before any HTML loads, so the first page already updates the
        // progress bar and ends the refresh.
        mBrowserView.setBrowserViewClient(new AppBrowserViewClient());
        mBrowserView.setBrowserChromeClient(new AppBrowserChromeClient(mBrowserView));

        mNoticeEntity = getIntent().getParcelableExtra(INTENT_KEY_NOTICE);
        // Without a uuid there is nothing to fetch, so the screen closes.
        if(mNoticeEntity == null || TextUtils.isEmpty(mNoticeEntity.getUuid())) {
            finish();
        } else {
            // Content passed in by the caller shows at once; for example, a list item that already
            // holds the text appears before the network answers.
            if(!TextUtils.isEmpty(mNoticeEntity.getContent())){
                showNotice(mNoticeEntity);
            }

            // The request runs even when content is already shown, so the server copy replaces it.
            loadNoticeDetail(mNoticeEntity.getUuid());
        }
    }

    /**
     * 加载网页
     */
    private void reload() {
        // Used by pull-to-refresh and by the page-error retry; it reloads what the browser view
        // holds and does not call the detail request again.
        mBrowserView.reload();
    }

    /**
     * Sends a GET through NoticeDetailApi for the given uuid; the callback is bound to this
     * activity.
     */
    public void loadNoticeDetail(String noticeUuid) {
        EasyHttp.get(this)
                .api(new NoticeDetailApi().setUuid(noticeUuid))
                .request(new HttpCallback<HttpData<NoticeEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<NoticeEntity> data) {
                        // An empty response keeps the previous entity, but the loading state still
                        // ends.
                        if(data != null && data.getData() != null){
                            mNoticeEntity = data.getData();
                            showNotice(mNoticeEntity);
                        }

                        showComplete();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The error screen appears only when no content is on screen; its retry
                        // shows loading and repeats the request. When cached content is visible, a
                        // failure just ends the loading state.
                        if(mNoticeEntity == null || TextUtils.isEmpty(mNoticeEntity.getContent())) {
                            showError((status) -> {
                                showLoading();
                                loadNoticeDetail(mNoticeEntity.getUuid());
                            });
                        } else {
                            showComplete();
                        }
                    }

                    // Start and end are overridden with empty bodies; loading feedback comes from
                    // the status layout.
                    @Override
                    public void onStart(Call call) { }

                    @Override
                    public void onEnd(Call call) { }
                });
    }

    /**
     * 显示公告
     */
    private void showNotice(NoticeEntity entity) {
        // A null entity, or one without content, is skipped, so the page already shown is not
        // replaced by an empty one.
        if(entity == null){
            return;
        }

        if(!TextUtils.isEmpty(entity.getContent())) {
            WebView bv = mBrowserView;
            // FormatUtil builds the full HTML page from the entity; it is loaded as UTF-8 text
            // with no base URL and no history URL.
            String htmlData = FormatUtil.getHtmlData(entity);
            bv.loadDataWithBaseURL(null, htmlData, "text/html;charset=UTF-8", "UTF-8", null);
            showComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh animation is stopped later, in onPageFinished.
        reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the user has followed a link inside the notice, the back key first goes back
        // through the browser history and only then leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBrowserView.canGoBack()) {
            mBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    public class AppBrowserViewClient extends BrowserView.BrowserViewClient {

        public AppBrowserViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // When a page finishes, the progress bar hides, the pull-to-refresh animation stops
            // and the status overlay is cleared.
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.finishRefresh();
            showComplete();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
            // A page whose URL contains iscptapp=1, for example a link in the notice, closes the
            // screen as soon as it starts loading.
            if (url.contains("iscptapp=1")) {
                finish();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Shows the error state through post(); its retry button reloads the browser view.
            post(() -> showError((status) -> {
                reload();
            }));
        }
    }

    public class AppBrowserChromeClient extends BrowserView.BrowserChromeClient {

        public AppBrowserChromeClient(@NonNull BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Passes the loading progress, 0 to 100, straight to the progress bar.
            mProgressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            // Shows the page icon, if there is one, as the right icon of the title bar.
            if (icon == null) {
                return;
            }
            setRightIcon(new BitmapDrawable(getResources(), icon));
        }
    }
}
