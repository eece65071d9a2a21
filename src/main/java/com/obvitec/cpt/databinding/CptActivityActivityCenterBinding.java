/*
 * Binds the cpt_activity_activity_center layout, pairing a FrameLayout container with a TitleBar
 * under a LinearLayout root. inflate creates the views and calls bind, which fetches the container
 * first and then the title bar. It fails fast with a NullPointerException on the first one that is
 * absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;

public final class CptActivityActivityCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public static CptActivityActivityCenterBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityActivityCenterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent, if given, only supplies layout params at inflation. It receives the view
        // through addView when attachToParent is true, so that case requires a non-null parent.
        View view = inflater.inflate(R.layout.cpt_activity_activity_center, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CptActivityActivityCenterBinding bind(
            @NonNull View view
    ) {
        // viewId names the view currently sought. If fl_activity_center_container is missing, the
        // throw below reports that id and the title bar is never looked up.
        int viewId = R.id.fl_activity_center_container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
        if (container != null) {
            viewId = R.id.title_bar_activity_center;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, viewId);
            if (titleBar != null) {
                return new CptActivityActivityCenterBinding((LinearLayout) view, container, titleBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public CptActivityActivityCenterBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull FrameLayout container,
            @NonNull TitleBar titleBar
    ) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, but typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
