/*
 * Gives typed access to the ten required child views of the parent center layout: five icons, a
 * search row with its hint text, a navigation RecyclerView, a TitleBar and a ViewPager2. Both
 * inflate overloads end in bind, and bind is the only place that checks each view exists before
 * the constructor stores it. The root is held as a LinearLayout and is returned by both getRoot
 * and getRootLayout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptActivityParentCenterBinding implements ViewBinding {
    /**
     * Guaranteed to be a LinearLayout for instances built by bind, because bind casts rootView to
     * that type.
     */
    public final @androidx.annotation.NonNull android.widget.LinearLayout rootLayout;
    /**
     * filterIcon is a plain ImageView while the other four icons are AppCompatImageView. The
     * lookup is generic, so a view of an unrelated class at one of these ids fails with
     * ClassCastException at the assignment in bind rather than being reported as missing.
     */
    public final ImageView filterIcon;
    public final AppCompatImageView customerIcon;
    public final AppCompatImageView menuIcon;
    public final AppCompatImageView assetRecordIcon;
    public final AppCompatImageView titleActionIcon;
    public final ShapeLinearLayout messageSearchRow;
    public final RecyclerView navigationList;
    public final TitleBar titleBar;
    public final TextView messageSearchHint;
    public final ViewPager2 mainPager;

    /**
     * Inflates with no parent, so the XML root's layout params are not resolved against any
     * container.
     */
    public static @androidx.annotation.NonNull CptActivityParentCenterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Root must be non-null when attachToRoot is true, since root.addView is called directly. The
     * inflater itself never attaches, so the view is added exactly once.
     */
    public static @androidx.annotation.NonNull CptActivityParentCenterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.cpt_activity_parent_center, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Stores the views as given without checking them, so only instances from bind carry the
     * guarantee that every field is non-null.
     */
    public CptActivityParentCenterBinding(@androidx.annotation.NonNull LinearLayout rootLayout, ImageView filterIcon, AppCompatImageView customerIcon, AppCompatImageView menuIcon, AppCompatImageView assetRecordIcon, AppCompatImageView titleActionIcon, ShapeLinearLayout messageSearchRow, RecyclerView navigationList, TitleBar titleBar, TextView messageSearchHint, ViewPager2 mainPager) {
        this.rootLayout = rootLayout;
        this.filterIcon = filterIcon;
        this.customerIcon = customerIcon;
        this.menuIcon = menuIcon;
        this.assetRecordIcon = assetRecordIcon;
        this.titleActionIcon = titleActionIcon;
        this.messageSearchRow = messageSearchRow;
        this.navigationList = navigationList;
        this.titleBar = titleBar;
        this.messageSearchHint = messageSearchHint;
        this.mainPager = mainPager;
    }

    @Override
    public @androidx.annotation.NonNull View getRoot() {
        return rootLayout;
    }

    public @androidx.annotation.NonNull android.widget.LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * The ten lookups run in the sorted order of their id names, starting with ivFiltter and
     * ending with vp_main_pager. id is updated before each lookup, so a break leaves it naming the
     * view that was not found, and later views are never looked up.
     */
    public static @androidx.annotation.NonNull CptActivityParentCenterBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivFiltter;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            id = R.id.iv_home_customer;
            AppCompatImageView customerIcon = ViewBindings.findChildViewById(rootView, id);
            if (customerIcon == null) {
                break missingId;
            }

            id = R.id.iv_home_menu;
            AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.iv_parent_center_asset_record;
            AppCompatImageView assetRecordIcon = ViewBindings.findChildViewById(rootView, id);
            if (assetRecordIcon == null) {
                break missingId;
            }

            id = R.id.iv_parent_center_title_action;
            AppCompatImageView titleActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleActionIcon == null) {
                break missingId;
            }

            id = R.id.row_parent_center_message_search;
            ShapeLinearLayout messageSearchRow = ViewBindings.findChildViewById(rootView, id);
            if (messageSearchRow == null) {
                break missingId;
            }

            id = R.id.rv_main_navigation;
            RecyclerView navigationList = ViewBindings.findChildViewById(rootView, id);
            if (navigationList == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_parent_center_message_search_hint;
            TextView messageSearchHint = ViewBindings.findChildViewById(rootView, id);
            if (messageSearchHint == null) {
                break missingId;
            }

            id = R.id.vp_main_pager;
            ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
            if (mainPager == null) {
                break missingId;
            }

            // Only reached after all ten views were found; the cast requires the root view passed
            // in to be a LinearLayout.
            return new CptActivityParentCenterBinding((LinearLayout) rootView, filterIcon, customerIcon, menuIcon, assetRecordIcon, titleActionIcon, messageSearchRow, navigationList, titleBar, messageSearchHint, mainPager);
        }
        // Example: with rv_main_navigation missing, the first six lookups succeed and the seventh
        // breaks out with id set to rv_main_navigation. The message then carries that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
