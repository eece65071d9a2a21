/*
 * Binds the price alert tab layout: a FrameLayout root holding the tab's text and an indicator
 * view. inflate builds the layout and passes it to bind. bind finds the text first and the
 * indicator second, and throws with the name of whichever lookup failed first.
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

import com.obvitec.cpt.R;

public final class CptItemPriceAlertTabBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView tabText;

    @NonNull
    public final View indicatorView;

    public CptItemPriceAlertTabBinding(@NonNull FrameLayout rootLayout,
            @NonNull TextView tabText, @NonNull View indicatorView) {
        // Assigned once, after bind has found both children.
        this.rootLayout = rootLayout;
        this.tabText = tabText;
        this.indicatorView = indicatorView;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The FrameLayout root, typed as View for ViewBinding.
        return rootLayout;
    }

    @NonNull
    public static CptItemPriceAlertTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemPriceAlertTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. Attachment happens below, and only when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.cpt_item_price_alert_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static CptItemPriceAlertTabBinding bind(@NonNull View rootView) {
        // If the text view is missing, id still holds its id; if only the indicator is missing, id
        // holds the indicator's id. The exception message uses whichever it holds.
        int id = R.id.tv_price_alert_tab;

        TextView tabText = ViewBindings.findChildViewById(rootView, id);
        if (tabText != null) {
            id = R.id.view_price_alert_tab_indicator;

            View indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView != null) {

                // ClassCastException results if the root is not a FrameLayout.
                return new CptItemPriceAlertTabBinding((FrameLayout) rootView, tabText,
                        indicatorView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
