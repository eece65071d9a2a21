/*
 * Binds the inner variant of the price alert row, whose root is a FrameLayout containing a
 * ShapeCheckBox, a trend icon, a content LinearLayout, an AppCompatCheckBox under the switch id,
 * and title and subtitle texts. inflate creates the layout and passes it to bind, or bind can be
 * given an existing view. bind resolves each child by id in a fixed order and returns a holder of
 * final references. rootLayout and rootFrame both end up referencing the root view itself, not a
 * child.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeCheckBox;
import com.obvitec.cpt.R;

public final class CptItemPriceAlertGroupAlertInnerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ShapeCheckBox checkBox;

    @NonNull
    public final AppCompatImageView trendIcon;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final AppCompatCheckBox switchCheckBox;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public CptItemPriceAlertGroupAlertInnerBinding(@NonNull FrameLayout rootLayout,
            @NonNull ShapeCheckBox checkBox, @NonNull AppCompatImageView trendIcon,
            @NonNull LinearLayout contentLayout, @NonNull FrameLayout rootFrame,
            @NonNull AppCompatCheckBox switchCheckBox, @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.trendIcon = trendIcon;
        this.contentLayout = contentLayout;
        // rootFrame comes from the same cast of rootView as rootLayout, so after bind both fields
        // point to one object.
        this.rootFrame = rootFrame;
        this.switchCheckBox = switchCheckBox;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same object as getRootLayout, widened to View for the ViewBinding interface.
        return rootLayout;
    }

    @NonNull
    public static CptItemPriceAlertGroupAlertInnerBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemPriceAlertGroupAlertInnerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater uses the parent only to build layout params and does not attach the view.
        // Attachment happens by hand below, and only when attachToParent is true.
        View view = inflater.inflate(R.layout.cpt_item_price_alert_group_alert_inner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static CptItemPriceAlertGroupAlertInnerBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception names the first view that was not
        // found. For example, if the check box and trend icon exist but the content layout does
        // not, the message names the content layout's id.
        int id = R.id.cb_price_alert_row;

        ShapeCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = R.id.iv_price_alert_row_trend;

            AppCompatImageView trendIcon = ViewBindings.findChildViewById(rootView, id);
            if (trendIcon != null) {
                id = R.id.layout_price_alert_row_content;

                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    // Taken from the root instead of looked up, so no id is checked for it and it
                    // cannot be missing. The cast throws ClassCastException if the root is not a
                    // FrameLayout.
                    FrameLayout rootFrame = (FrameLayout) rootView;

                    id = R.id.switch_price_alert_row;

                    AppCompatCheckBox switchCheckBox = ViewBindings.findChildViewById(rootView, id);
                    if (switchCheckBox != null) {
                        id = R.id.tv_price_alert_row_subtitle;

                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.tv_price_alert_row_title;

                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {

                                // Reached only when all six lookups returned non-null views.
                                return new CptItemPriceAlertGroupAlertInnerBinding((FrameLayout) rootView,
                                        checkBox, trendIcon, contentLayout, rootFrame, switchCheckBox,
                                        subtitleText, titleText);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
