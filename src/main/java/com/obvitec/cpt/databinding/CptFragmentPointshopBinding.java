/*
 * Binds the point-shop screen layout, a CoordinatorLayout root with a collapsing toolbar, point
 * display, filters, KYC tip views, detail and rule buttons, a tab strip and a shop list, into
 * typed fields. Both inflate overloads end in bind. bind resolves each required child by ID in
 * declaration order and returns a populated instance only when all ten are found. If any is
 * missing, it throws an exception naming the missing resource.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.XCollapsingToolbarLayout;

public final class CptFragmentPointshopBinding implements ViewBinding {
    /**
     * Top-level coordinator container; both getRootView and getRoot return this object.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final XCollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView currentPointView;

    @NonNull
    public final DrawableTextView goodsTypeFilter;

    @NonNull
    public final DrawableTextView kycTips;

    @NonNull
    public final ShapeLinearLayout kycTipsLayout;

    @NonNull
    public final DrawableTextView pointCountFilter;

    @NonNull
    public final ShapeTextView pointDetails;

    @NonNull
    public final ShapeTextView pointRules;

    @NonNull
    public final TabLayout pointSlideTab;

    @NonNull
    public final RecyclerView shopRecycler;

    /**
     * Plain reference holder; callers normally go through inflate or bind, where the presence of
     * every view is checked first.
     */
    public CptFragmentPointshopBinding(@NonNull CoordinatorLayout rootView,
            @NonNull XCollapsingToolbarLayout toolbarLayout, @NonNull TextView currentPointView,
            @NonNull DrawableTextView goodsTypeFilter, @NonNull DrawableTextView kycTips,
            @NonNull ShapeLinearLayout kycTipsLayout,
            @NonNull DrawableTextView pointCountFilter, @NonNull ShapeTextView pointDetails,
            @NonNull ShapeTextView pointRules, @NonNull TabLayout pointSlideTab,
            @NonNull RecyclerView shopRecycler) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.currentPointView = currentPointView;
        this.goodsTypeFilter = goodsTypeFilter;
        this.kycTips = kycTips;
        this.kycTipsLayout = kycTipsLayout;
        this.pointCountFilter = pointCountFilter;
        this.pointDetails = pointDetails;
        this.pointRules = pointRules;
        this.pointSlideTab = pointSlideTab;
        this.shopRecycler = shopRecycler;
    }

    @NonNull
    public static CptFragmentPointshopBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created without container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptFragmentPointshopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the parent only supplies layout params, and a true
        // attachToParent adds the root with addView, which needs the parent to be non-null.
        View root = inflater.inflate(R.layout.cpt_fragment_pointshop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptFragmentPointshopBinding bind(@NonNull View rootView) {
        // Always reassigned right before each lookup, so on failure it identifies the lookup that
        // failed.
        int id;
        // Any null lookup breaks out of this block to the throw below; only a complete pass
        // reaches the return inside it.
        missingId: {
            id = R.id.ctl_home_bar;
            XCollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.current_point_view;
            TextView currentPointView = ViewBindings.findChildViewById(rootView, id);
            if (currentPointView == null) {
                break missingId;
            }

            id = R.id.goods_type_filter;
            DrawableTextView goodsTypeFilter = ViewBindings.findChildViewById(rootView, id);
            if (goodsTypeFilter == null) {
                break missingId;
            }

            id = R.id.kyc_tips;
            DrawableTextView kycTips = ViewBindings.findChildViewById(rootView, id);
            if (kycTips == null) {
                break missingId;
            }

            id = R.id.ll_kyc_tips;
            ShapeLinearLayout kycTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (kycTipsLayout == null) {
                break missingId;
            }

            id = R.id.point_count_filter;
            DrawableTextView pointCountFilter = ViewBindings.findChildViewById(rootView, id);
            if (pointCountFilter == null) {
                break missingId;
            }

            id = R.id.point_details;
            ShapeTextView pointDetails = ViewBindings.findChildViewById(rootView, id);
            if (pointDetails == null) {
                break missingId;
            }

            // The field pointRules is bound to the resource ID spelled point_ruls; both names must
            // stay in step with the layout's ID.
            id = R.id.point_ruls;
            ShapeTextView pointRules = ViewBindings.findChildViewById(rootView, id);
            if (pointRules == null) {
                break missingId;
            }

            id = R.id.point_slidetab;
            TabLayout pointSlideTab = ViewBindings.findChildViewById(rootView, id);
            if (pointSlideTab == null) {
                break missingId;
            }

            id = R.id.shop_recycler;
            RecyclerView shopRecycler = ViewBindings.findChildViewById(rootView, id);
            if (shopRecycler == null) {
                break missingId;
            }

            // Casting assumes the layout's root element is a CoordinatorLayout; any other root
            // type raises ClassCastException.
            return new CptFragmentPointshopBinding((CoordinatorLayout) rootView, toolbarLayout,
                    currentPointView, goodsTypeFilter, kycTips, kycTipsLayout, pointCountFilter,
                    pointDetails, pointRules, pointSlideTab, shopRecycler);
        }
        // Example: if ctl_home_bar and current_point_view resolve but goods_type_filter does not,
        // id holds the goods_type_filter ID and the message ends with a name like
        // package:id/goods_type_filter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
