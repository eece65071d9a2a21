/*
 * Binds the recharge_browser_overlay_loading layout, which exposes no child views, so bind only
 * checks for null and casts the root to FrameLayout. inflate creates the view and routes it
 * through bind.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

/** A view binding for the `recharge_browser_overlay_loading` layout. */
public final class RechargeBrowserOverlayLoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public RechargeBrowserOverlayLoadingBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RechargeBrowserOverlayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeBrowserOverlayLoadingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent without attaching gives the root the parent's layout params;
        // with attachToParent true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.recharge_browser_overlay_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeBrowserOverlayLoadingBinding bind(@NonNull View rootView) {
        // A null root is rejected with the message rootView before the cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout fails here with ClassCastException.
        return new RechargeBrowserOverlayLoadingBinding((FrameLayout) rootView);
    }
}
