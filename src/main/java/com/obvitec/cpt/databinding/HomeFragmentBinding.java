/*
 * Wraps the home_fragment layout so callers get typed, non-null references to its collapsing
 * toolbar, search icon, tab list, title toolbar, address and hint texts, and pager. Both inflate
 * overloads end in bind. bind looks up each required view in a fixed order and only builds the
 * object once every lookup succeeds. The constructor just stores the views. getRootLayout and
 * getRoot return the same root object.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.NestedViewPager;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.XCollapsingToolbarLayout;

/**
 * Every field is final and was checked non-null by bind before construction, so a holder never has
 * a missing view.
 */
public final class HomeFragmentBinding implements ViewBinding {

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no LayoutParams from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself rather than
        // the parent; a given parent only supplies layout parameters. Attaching happens by hand on
        // the next line, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when any lookup returns null, id still holds that
        // view's id for the error below. Checks run in the listed order, and the first missing
        // view is the one reported.
        int id = R.id.ctl_home_bar;
        XCollapsingToolbarLayout ctlHomeBar = ViewBindings.findChildViewById(rootView, id);
        if (ctlHomeBar != null) {
            id = R.id.iv_home_search;
            AppCompatImageView ivHomeSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeSearch != null) {
                id = R.id.rv_home_tab;
                RecyclerView rvHomeTab = ViewBindings.findChildViewById(rootView, id);
                if (rvHomeTab != null) {
                    id = R.id.tb_home_title;
                    Toolbar tbHomeTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tbHomeTitle != null) {
                        id = R.id.tv_home_address;
                        AppCompatTextView tvHomeAddress = ViewBindings.findChildViewById(rootView, id);
                        if (tvHomeAddress != null) {
                            id = R.id.tv_home_hint;
                            AppCompatTextView tvHomeHint = ViewBindings.findChildViewById(rootView, id);
                            if (tvHomeHint != null) {
                                id = R.id.vp_home_pager;
                                NestedViewPager vpHomePager = ViewBindings.findChildViewById(rootView, id);
                                if (vpHomePager != null) {
                                    // The cast requires the bound root to be a CoordinatorLayout;
                                    // any other root type raises ClassCastException here.
                                    return new HomeFragmentBinding((CoordinatorLayout) rootView, ctlHomeBar,
                                            ivHomeSearch, rvHomeTab, tbHomeTitle, tvHomeAddress, tvHomeHint,
                                            vpHomePager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_home_address is absent, id equals R.id.tv_home_address, and
        // getResourceName gives its full name in package:id/tv_home_address form, which ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final XCollapsingToolbarLayout ctlHomeBar;

    @NonNull
    public final AppCompatImageView ivHomeSearch;

    @NonNull
    public final RecyclerView rvHomeTab;

    @NonNull
    public final Toolbar tbHomeTitle;

    @NonNull
    public final AppCompatTextView tvHomeAddress;

    @NonNull
    public final AppCompatTextView tvHomeHint;

    @NonNull
    public final NestedViewPager vpHomePager;

    public HomeFragmentBinding(@NonNull CoordinatorLayout rootView,
                               @NonNull XCollapsingToolbarLayout ctlHomeBar, @NonNull AppCompatImageView ivHomeSearch,
                               @NonNull RecyclerView rvHomeTab, @NonNull Toolbar tbHomeTitle,
                               @NonNull AppCompatTextView tvHomeAddress, @NonNull AppCompatTextView tvHomeHint,
                               @NonNull NestedViewPager vpHomePager) {
        this.rootView = rootView;
        this.ctlHomeBar = ctlHomeBar;
        this.ivHomeSearch = ivHomeSearch;
        this.rvHomeTab = rvHomeTab;
        this.tbHomeTitle = tbHomeTitle;
        this.tvHomeAddress = tvHomeAddress;
        this.tvHomeHint = tvHomeHint;
        this.vpHomePager = vpHomePager;
    }

    /**
     * Same object as getRoot, but typed as CoordinatorLayout so callers can use it without a cast.
     */
    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
