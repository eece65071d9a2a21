/*
 * Binds the cpt_activity_account_transaction layout: a LinearLayout root holding a tab
 * RecyclerView, a TitleBar and a ViewPager2. inflate builds the tree and passes it to bind, which
 * looks up the three children in turn and throws on the first one that is absent. A binding
 * returned by bind therefore holds all three views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;

public final class CptActivityAccountTransactionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView transactionTabs;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ViewPager2 transactionPager;

    @NonNull
    public static CptActivityAccountTransactionBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // With a null parent and no attach, the root gets no parent layout params and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityAccountTransactionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is always false here. Attaching is done by addView below, so bind sees the same
        // unattached-at-inflation view either way.
        View view = inflater.inflate(R.layout.cpt_activity_account_transaction, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CptActivityAccountTransactionBinding bind(
            @NonNull View view
    ) {
        // Checks run in this order: tabs, title bar, pager. viewId trails the lookups, so if the
        // title bar is missing the exception names title_bar_account_transaction even though the
        // tabs were found.
        int viewId = R.id.rv_account_transaction_tabs;
        RecyclerView transactionTabs = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (transactionTabs != null) {
            viewId = R.id.title_bar_account_transaction;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, viewId);
            if (titleBar != null) {
                viewId = R.id.vp_account_transaction;
                ViewPager2 transactionPager = (ViewPager2) ViewBindings.findChildViewById(view, viewId);
                if (transactionPager != null) {
                    // Casting the root assumes the layout's top element is a LinearLayout; any
                    // other type raises ClassCastException here.
                    return new CptActivityAccountTransactionBinding((LinearLayout) view, transactionTabs, titleBar, transactionPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public CptActivityAccountTransactionBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView transactionTabs,
            @NonNull TitleBar titleBar,
            @NonNull ViewPager2 transactionPager
    ) {
        this.rootLayout = rootLayout;
        this.transactionTabs = transactionTabs;
        this.titleBar = titleBar;
        this.transactionPager = transactionPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
