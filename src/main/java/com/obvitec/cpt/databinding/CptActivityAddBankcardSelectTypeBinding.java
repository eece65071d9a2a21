/*
 * Binds the cpt_activity_add_bankcard_select_type layout: a LinearLayout root containing a
 * RecyclerView list, a SmartRefreshLayout and a TitleBar. inflate builds the tree and passes it to
 * bind, which resolves the three views in sequence. bind returns a binding only when all three are
 * present; otherwise it throws a NullPointerException naming the absent id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptActivityAddBankcardSelectTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public static CptActivityAddBankcardSelectTypeBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityAddBankcardSelectTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is held off during inflation and done with addView afterwards, which needs a
        // non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.cpt_activity_add_bankcard_select_type, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CptActivityAddBankcardSelectTypeBinding bind(
            @NonNull View view
    ) {
        // viewId is reassigned before each lookup. With recycler and refresh_layout present but
        // titlebar absent, it ends as titlebar and the message reads package:id/titlebar.
        int viewId = R.id.recycler;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (recycler != null) {
            viewId = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, viewId);
            if (refreshLayout != null) {
                viewId = R.id.titlebar;
                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, viewId);
                if (titleBar != null) {
                    return new CptActivityAddBankcardSelectTypeBinding((LinearLayout) view, recycler, refreshLayout, titleBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Public, so a binding can be assembled from views the caller already holds. It stores the
     * references as given without checking them.
     */
    public CptActivityAddBankcardSelectTypeBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recycler,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TitleBar titleBar
    ) {
        this.rootLayout = rootLayout;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same LinearLayout as getRoot, typed for callers that need LinearLayout methods
     * without casting.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
