/*
 * Binds the commission boost detail layout. It holds the LinearLayout root and nine required
 * views: a horizontal filter scroller, a filter icon, a date filter row with its text, the detail
 * RecyclerView, a TitleBar, a subtitle and two summary text views. Callers inflate through either
 * overload or pass an existing tree to bind. Every route goes through bind, which verifies each id
 * before building the object, so an instance made by bind holds no null view.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;

public final class CptActivityParentCenterCommissionBoostDetailBinding implements ViewBinding {
    public final @androidx.annotation.NonNull android.widget.LinearLayout rootLayout;
    /**
     * Like every field, assigned once in the constructor; only rootLayout is annotated non-null,
     * but bind rejects a null for any of them.
     */
    public final HorizontalScrollView filtersScroll;
    public final ImageView filterIcon;
    /**
     * The row and dateFilterText are separate required lookups, so the layout must carry both ids;
     * losing either one makes bind throw.
     */
    public final com.hjq.shape.layout.ShapeLinearLayout dateFilterRow;
    public final RecyclerView boostDetailList;
    public final TitleBar titleBar;
    public final TextView dateFilterText;
    public final TextView subtitleText;
    public final TextView summaryAmountText;
    public final TextView summaryCountText;

    /**
     * Inflates with no parent and no attaching, leaving the caller to place the root view.
     */
    public static @androidx.annotation.NonNull CptActivityParentCenterCommissionBoostDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by hand after inflating with false. Root must be non-null when
     * attachToRoot is true, and a failure in bind leaves the view already added.
     */
    public static @androidx.annotation.NonNull CptActivityParentCenterCommissionBoostDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.cpt_activity_parent_center_commission_boost_detail, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Does not check its arguments; the non-null guarantee comes only from bind.
     */
    public CptActivityParentCenterCommissionBoostDetailBinding(@androidx.annotation.NonNull LinearLayout rootLayout, HorizontalScrollView filtersScroll, ImageView filterIcon, com.hjq.shape.layout.ShapeLinearLayout dateFilterRow, RecyclerView boostDetailList, TitleBar titleBar, TextView dateFilterText, TextView subtitleText, TextView summaryAmountText, TextView summaryCountText) {
        this.rootLayout = rootLayout;
        this.filtersScroll = filtersScroll;
        this.filterIcon = filterIcon;
        this.dateFilterRow = dateFilterRow;
        this.boostDetailList = boostDetailList;
        this.titleBar = titleBar;
        this.dateFilterText = dateFilterText;
        this.subtitleText = subtitleText;
        this.summaryAmountText = summaryAmountText;
        this.summaryCountText = summaryCountText;
    }

    @Override
    public @androidx.annotation.NonNull View getRoot() {
        return rootLayout;
    }

    public @androidx.annotation.NonNull android.widget.LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Lookups follow the alphabetical order of the id names, hsv_boost_detail_filters first and
     * tv_boost_detail_summary_count last. id is set before each lookup, so when one returns null
     * the labeled break carries that id out to the error path.
     */
    public static @androidx.annotation.NonNull CptActivityParentCenterCommissionBoostDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.hsv_boost_detail_filters;
            HorizontalScrollView filtersScroll = ViewBindings.findChildViewById(rootView, id);
            if (filtersScroll == null) {
                break missingId;
            }

            id = R.id.iv_boost_detail_filter;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            id = R.id.row_boost_detail_filter_date;
            com.hjq.shape.layout.ShapeLinearLayout dateFilterRow = ViewBindings.findChildViewById(rootView, id);
            if (dateFilterRow == null) {
                break missingId;
            }

            id = R.id.rv_boost_detail;
            RecyclerView boostDetailList = ViewBindings.findChildViewById(rootView, id);
            if (boostDetailList == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_boost_detail_filter_date_text;
            TextView dateFilterText = ViewBindings.findChildViewById(rootView, id);
            if (dateFilterText == null) {
                break missingId;
            }

            id = R.id.tv_boost_detail_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_boost_detail_summary_amount;
            TextView summaryAmountText = ViewBindings.findChildViewById(rootView, id);
            if (summaryAmountText == null) {
                break missingId;
            }

            id = R.id.tv_boost_detail_summary_count;
            TextView summaryCountText = ViewBindings.findChildViewById(rootView, id);
            if (summaryCountText == null) {
                break missingId;
            }

            // All nine views were found; the cast still fails with ClassCastException if rootView
            // is not a LinearLayout.
            return new CptActivityParentCenterCommissionBoostDetailBinding((LinearLayout) rootView, filtersScroll, filterIcon, dateFilterRow, boostDetailList, titleBar, dateFilterText, subtitleText, summaryAmountText, summaryCountText);
        }
        // Example: if both tv_boost_detail_subtitle and tv_boost_detail_summary_count are missing,
        // the break happens at the subtitle because it comes first. The message names only that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
