/*
 * Holds the trade-platform picker popup's views: a close icon, a title and the platform list.
 * inflate creates the layout and passes its root to bind. bind requires bottom_close,
 * bottom_sheet_title and platform_recycler in that order and throws NullPointerException naming
 * the first one absent. The root is cast to ShapeLinearLayout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * Popup: 选择交易平台底部面板。
 */
public final class CptPopupTradePlatformBinding implements ViewBinding {
    @NonNull public final ShapeLinearLayout rootView;
    @NonNull public final ImageView bottomClose;
    @NonNull public final TextView bottomSheetTitle;
    /**
     * Bound to platform_recycler; the binding sets no adapter or layout manager on it.
     */
    @NonNull public final RecyclerView platformRecycler;

    @NonNull
    public static CptPopupTradePlatformBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptPopupTradePlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; addView does, and only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.cpt_popup_trade_platform, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public CptPopupTradePlatformBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView bottomClose,
                                         @NonNull TextView bottomSheetTitle,
                                         @NonNull RecyclerView platformRecycler) {
        this.rootView = rootView;
        this.bottomClose = bottomClose;
        this.bottomSheetTitle = bottomSheetTitle;
        this.platformRecycler = platformRecycler;
    }

    /**
     * Returns the same instance as getRoot, typed as ShapeLinearLayout.
     */
    @NonNull public ShapeLinearLayout getRootView() { return rootView; }
    @NonNull @Override public View getRoot() { return rootView; }

    @NonNull
    public static CptPopupTradePlatformBinding bind(@NonNull View rootView) {
        int id;
        // The nesting means each later lookup runs only after the earlier ones succeed. For
        // example, if bottom_sheet_title is missing, platform_recycler is never searched.
        ImageView bottomClose = ViewBindings.findChildViewById(rootView, R.id.bottom_close);
        if (bottomClose == null) { id = R.id.bottom_close; }
        else {
            TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_title);
            if (bottomSheetTitle == null) { id = R.id.bottom_sheet_title; }
            else {
                RecyclerView platformRecycler = ViewBindings.findChildViewById(rootView, R.id.platform_recycler);
                if (platformRecycler == null) { id = R.id.platform_recycler; }
                else {
                    return new CptPopupTradePlatformBinding((ShapeLinearLayout) rootView, bottomClose,
                            bottomSheetTitle, platformRecycler);
                }
            }
        }
        // id is the failed ID, reported by its full resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
