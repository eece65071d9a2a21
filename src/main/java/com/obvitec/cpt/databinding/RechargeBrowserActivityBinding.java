/*
 * Binds the recharge_browser_activity layout: a LinearLayout root with a FrameLayout, three
 * overlay views, a progress bar, a SmartRefreshLayout and a BrowserView. bind resolves each child
 * by ID in a fixed order. Each overlay view is handed to that overlay's own binding class, so the
 * failed, loading and timeout layouts are checked by their own bind as part of this one. A binding
 * is returned only when every lookup succeeds; otherwise a NullPointerException names the missing
 * ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.BrowserView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** A view binding for the `recharge_browser_activity` layout. */
public final class RechargeBrowserActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout overlayLayout;

    /**
     * A nested binding over the view with ID pay_overlay_failed; that overlay's buttons are
     * reached through its fields rather than through this class.
     */
    @NonNull
    public final RechargeBrowserOverlayFailedBinding failedOverlay;

    @NonNull
    public final RechargeBrowserOverlayLoadingBinding loadingOverlay;

    @NonNull
    public final RechargeBrowserOverlayTimeoutBinding timeoutOverlay;

    @NonNull
    public final ProgressBar browserProgress;

    @NonNull
    public final SmartRefreshLayout browserRefresh;

    @NonNull
    public final BrowserView browserView;

    public RechargeBrowserActivityBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull FrameLayout overlayLayout,
            @NonNull RechargeBrowserOverlayFailedBinding failedOverlay,
            @NonNull RechargeBrowserOverlayLoadingBinding loadingOverlay,
            @NonNull RechargeBrowserOverlayTimeoutBinding timeoutOverlay,
            @NonNull ProgressBar browserProgress,
            @NonNull SmartRefreshLayout browserRefresh,
            @NonNull BrowserView browserView
    ) {
        this.rootLayout = rootLayout;
        this.overlayLayout = overlayLayout;
        this.failedOverlay = failedOverlay;
        this.loadingOverlay = loadingOverlay;
        this.timeoutOverlay = timeoutOverlay;
        this.browserProgress = browserProgress;
        this.browserRefresh = browserRefresh;
        this.browserView = browserView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RechargeBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeBrowserActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent without attaching gives the root the parent's layout params;
        // with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.recharge_browser_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeBrowserActivityBinding bind(@NonNull View rootView) {
        // After a break, id holds the last ID tried, which is the one whose view was not found.
        int id;
        missingId: {
            id = R.id.pay_overlay;
            FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.pay_overlay_failed;
            // The overlay is fetched as a plain View and then bound, because its binding class
            // does its own casting and child checks.
            View payOverlayFailed = ViewBindings.findChildViewById(rootView, id);
            if (payOverlayFailed == null) {
                break missingId;
            }

            // A missing child inside the failed overlay throws from
            // RechargeBrowserOverlayFailedBinding.bind, naming that child's ID, before the loading
            // and timeout overlays and the browser views are looked up.
            RechargeBrowserOverlayFailedBinding failedOverlay =
                    RechargeBrowserOverlayFailedBinding.bind(payOverlayFailed);

            id = R.id.pay_overlay_loading;
            View payOverlayLoading = ViewBindings.findChildViewById(rootView, id);
            if (payOverlayLoading == null) {
                break missingId;
            }

            // RechargeBrowserOverlayLoadingBinding.bind casts its root to FrameLayout, so the
            // pay_overlay_loading view must be one.
            RechargeBrowserOverlayLoadingBinding loadingOverlay =
                    RechargeBrowserOverlayLoadingBinding.bind(payOverlayLoading);

            id = R.id.pay_overlay_timeout;
            View payOverlayTimeout = ViewBindings.findChildViewById(rootView, id);
            if (payOverlayTimeout == null) {
                break missingId;
            }

            // The timeout overlay's bind checks its back, primary and service views and throws on
            // the first one absent, as the failed overlay's bind does.
            RechargeBrowserOverlayTimeoutBinding timeoutOverlay =
                    RechargeBrowserOverlayTimeoutBinding.bind(payOverlayTimeout);

            id = R.id.pb_browser_progress;
            ProgressBar browserProgress = ViewBindings.findChildViewById(rootView, id);
            if (browserProgress == null) {
                break missingId;
            }

            id = R.id.sl_browser_refresh;
            SmartRefreshLayout browserRefresh = ViewBindings.findChildViewById(rootView, id);
            if (browserRefresh == null) {
                break missingId;
            }

            id = R.id.wv_browser_view;
            BrowserView browserView = ViewBindings.findChildViewById(rootView, id);
            if (browserView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type fails with
            // ClassCastException rather than the missing-ID message.
            return new RechargeBrowserActivityBinding((LinearLayout) rootView, overlay,
                    failedOverlay, loadingOverlay, timeoutOverlay, browserProgress, browserRefresh,
                    browserView);
        }
        // getResourceName turns the failed ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
