/*
 * Wraps WebView so that each instance configures itself, accepts only the two client subclasses
 * below, and follows a lifecycle it has been registered with. Lifecycle events drive pause, resume
 * and teardown. The view client decides which links stay inside the view, and the chrome client is
 * tied to the view when it is constructed.
 */
package com.obvitec.cpt.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The app's web view: JavaScript and storage on, paused, resumed and destroyed with the screen
 * it observes.
 */
public class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(@NonNull Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Wide viewport with overview mode makes pages honour their viewport meta tag and start
        // zoomed out to the page width.
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            // pauseTimers and resumeTimers act on every WebView in the process, so BrowserViews on
            // different screens affect each other's JavaScript timers.
            case ON_RESUME:
                onResume();
                resumeTimers();
                break;
            case ON_PAUSE:
                onPause();
                pauseTimers();
                break;
            case ON_DESTROY:
                // Unregisters first so no later event reaches the view; destroy comes last because
                // the WebView must not be used after it.
                source.getLifecycle().removeObserver(this);
                stopLoading();
                removeAllViews();
                destroy();
                break;
            default:
                break;
        }
    }

    /**
     * Opens http(s) links in the view and hands other schemes (tel:, mailto:, app links) to the
     * system; refuses pages with certificate errors.
     */
    public static class BrowserViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling drops the load, so a page with any certificate error never shows.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = Uri.parse(url).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                // false lets the WebView load the link itself.
                return false;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Needed because the view's context need not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (Exception ignored) {
                // No app handles this link.
            }
            // true tells the WebView the link is handled, whether or not an app opened it.
            return true;
        }
    }

    /** Chrome client of a BrowserView; made for the view it serves. */
    public static class BrowserChromeClient extends WebChromeClient {

        public BrowserChromeClient(@NonNull BrowserView view) {
        }
    }
}
