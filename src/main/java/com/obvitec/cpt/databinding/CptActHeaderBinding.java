/*
 * Binds the cpt_act_header layout. inflate builds the tree, then bind finds the banner and its
 * circle indicator under the LinearLayout root and keeps all three for callers. Lookups run in a
 * fixed order, and the first missing view stops binding with a NullPointerException.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class CptActHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Banner banner;
    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public static CptActHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent's layout params apply without adding
        // the view. addView runs only for a true flag, which then needs a non-null parent.
        View view = inflater.inflate(R.layout.cpt_act_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public CptActHeaderBinding(@NonNull LinearLayout rootLayout, @NonNull Banner banner,
                               @NonNull CircleIndicator indicator) {
        this.rootLayout = rootLayout;
        this.banner = banner;
        this.indicator = indicator;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CptActHeaderBinding bind(@NonNull View view) {
        // viewId is updated before each lookup, so on failure it holds the id that was not found.
        // For example, if the banner is found but the indicator is missing, viewId is
        // banner_indicator and the message reads package:id/banner_indicator.
        int viewId = R.id.act_banner;
        Banner banner = (Banner) ViewBindings.findChildViewById(view, viewId);
        if (banner != null) {
            viewId = R.id.banner_indicator;
            CircleIndicator indicator = (CircleIndicator) ViewBindings.findChildViewById(view, viewId);
            if (indicator != null) {
                return new CptActHeaderBinding((LinearLayout) view, banner, indicator);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

}
