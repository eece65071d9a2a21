/*
 * Binds the recharge_browser_overlay_failed layout, a FrameLayout root with a back TextView and
 * two ShapeTextView buttons, primary and service. It can be used on its own through inflate, or
 * through bind on a view that is already inflated, as RechargeBrowserActivityBinding does. bind
 * checks the three children in order and throws a NullPointerException naming the first missing
 * ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/** A view binding for the `recharge_browser_overlay_failed` layout. */
public final class RechargeBrowserOverlayFailedBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final ShapeTextView primaryButton;

    @NonNull
    public final ShapeTextView serviceButton;

    public RechargeBrowserOverlayFailedBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull TextView backButton,
            @NonNull ShapeTextView primaryButton,
            @NonNull ShapeTextView serviceButton
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.serviceButton = serviceButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RechargeBrowserOverlayFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeBrowserOverlayFailedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent without attaching gives the root the parent's layout params;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.recharge_browser_overlay_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeBrowserOverlayFailedBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still names the view
        // that was not found.
        int id;
        missingId: {
            // If the back view is present but pay_failed_primary is absent, the break happens with
            // id equal to R.id.pay_failed_primary, and the service button is never looked up.
            id = R.id.pay_failed_back;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.pay_failed_primary;
            ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.pay_failed_service;
            ShapeTextView serviceButton = ViewBindings.findChildViewById(rootView, id);
            if (serviceButton == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of another type fails with
            // ClassCastException instead of the missing-ID message.
            return new RechargeBrowserOverlayFailedBinding((FrameLayout) rootView, backButton,
                    primaryButton, serviceButton);
        }
        // getResourceName gives the package:type/entry name of the failed ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
