/*
 * Binds the promotion-link screen layout (a FrameLayout root holding a create button, two mode
 * rows with labels and underlines, an empty-state include and a pager) into typed fields. Both
 * inflate overloads end in bind, which looks up each required child by ID in a fixed order. It
 * returns a fully populated instance only when every lookup succeeds. Otherwise it throws on the
 * first missing view. The instance holds only final references, so all its fields are set once and
 * never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.obvitec.cpt.R;

public final class CptFragmentParentCenterPromotionLinkBinding implements ViewBinding {
    /**
     * Top-level container of the layout; getRootView and getRoot both return this same object.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeFrameLayout fabCreate;

    @NonNull
    public final LinearLayout mainTabs;

    @NonNull
    public final LinearLayout agentModeRow;

    @NonNull
    public final LinearLayout customerModeRow;

    @NonNull
    public final TextView agentModeText;

    @NonNull
    public final TextView customerModeText;

    @NonNull
    public final View mainTabsDivider;

    @NonNull
    public final View agentUnderline;

    @NonNull
    public final View customerUnderline;

    /**
     * A nested binding for the included empty-state layout rather than a raw view, so callers
     * reach its children through this field.
     */
    @NonNull
    public final CptLayoutRecyclerEmptyBinding emptyView;

    @NonNull
    public final ViewPager2 inviteTypePager;

    /**
     * Only stores the references it is given; the lookups and null checks that make these fields
     * safe to dereference happen in bind.
     */
    public CptFragmentParentCenterPromotionLinkBinding(@NonNull FrameLayout rootView,
            @NonNull ShapeFrameLayout fabCreate, @NonNull LinearLayout mainTabs,
            @NonNull LinearLayout agentModeRow, @NonNull LinearLayout customerModeRow,
            @NonNull TextView agentModeText, @NonNull TextView customerModeText,
            @NonNull View mainTabsDivider, @NonNull View agentUnderline,
            @NonNull View customerUnderline, @NonNull CptLayoutRecyclerEmptyBinding emptyView,
            @NonNull ViewPager2 inviteTypePager) {
        this.rootView = rootView;
        this.fabCreate = fabCreate;
        this.mainTabs = mainTabs;
        this.agentModeRow = agentModeRow;
        this.customerModeRow = customerModeRow;
        this.agentModeText = agentModeText;
        this.customerModeText = customerModeText;
        this.mainTabsDivider = mainTabsDivider;
        this.agentUnderline = agentUnderline;
        this.customerUnderline = customerUnderline;
        this.emptyView = emptyView;
        this.inviteTypePager = inviteTypePager;
    }

    @NonNull
    public static CptFragmentParentCenterPromotionLinkBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptFragmentParentCenterPromotionLinkBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are resolved against it; attaching
        // is done separately with addView, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.cpt_fragment_parent_center_promotion_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptFragmentParentCenterPromotionLinkBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it holds the ID of the first view that was
        // not found.
        int id;
        // Any lookup that returns null leaves this labeled block early and falls through to the
        // exception below; a full pass returns from inside the block instead.
        missingId: {
            id = R.id.fab_promotion_link_create;
            ShapeFrameLayout fabCreate = ViewBindings.findChildViewById(rootView, id);
            if (fabCreate == null) {
                break missingId;
            }

            id = R.id.layout_promotion_link_main_tabs;
            LinearLayout mainTabs = ViewBindings.findChildViewById(rootView, id);
            if (mainTabs == null) {
                break missingId;
            }

            id = R.id.row_promotion_link_mode_agent;
            LinearLayout agentModeRow = ViewBindings.findChildViewById(rootView, id);
            if (agentModeRow == null) {
                break missingId;
            }

            id = R.id.row_promotion_link_mode_customer;
            LinearLayout customerModeRow = ViewBindings.findChildViewById(rootView, id);
            if (customerModeRow == null) {
                break missingId;
            }

            id = R.id.tv_promotion_link_mode_agent;
            TextView agentModeText = ViewBindings.findChildViewById(rootView, id);
            if (agentModeText == null) {
                break missingId;
            }

            id = R.id.tv_promotion_link_mode_customer;
            TextView customerModeText = ViewBindings.findChildViewById(rootView, id);
            if (customerModeText == null) {
                break missingId;
            }

            id = R.id.v_promotion_link_main_tabs_divider;
            View mainTabsDivider = ViewBindings.findChildViewById(rootView, id);
            if (mainTabsDivider == null) {
                break missingId;
            }

            id = R.id.v_promotion_link_mode_agent_underline;
            View agentUnderline = ViewBindings.findChildViewById(rootView, id);
            if (agentUnderline == null) {
                break missingId;
            }

            id = R.id.v_promotion_link_mode_customer_underline;
            View customerUnderline = ViewBindings.findChildViewById(rootView, id);
            if (customerUnderline == null) {
                break missingId;
            }

            id = R.id.view_promotion_link_empty;
            View viewPromotionLinkEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewPromotionLinkEmpty == null) {
                break missingId;
            }
            // The empty-state view is wrapped in its own binding as soon as it is found, before
            // the pager lookup runs.
            CptLayoutRecyclerEmptyBinding emptyView = CptLayoutRecyclerEmptyBinding.bind(viewPromotionLinkEmpty);

            id = R.id.vp_promotion_link_invite_type;
            ViewPager2 inviteTypePager = ViewBindings.findChildViewById(rootView, id);
            if (inviteTypePager == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; a root of any other type raises
            // ClassCastException here.
            return new CptFragmentParentCenterPromotionLinkBinding((FrameLayout) rootView,
                    fabCreate, mainTabs, agentModeRow, customerModeRow,
                    agentModeText, customerModeText, mainTabsDivider, agentUnderline,
                    customerUnderline, emptyView, inviteTypePager);
        }
        // Example: if every lookup through agentModeText succeeds but
        // tv_promotion_link_mode_customer is absent, id still holds that ID, and getResourceName
        // yields a name of the form package:id/tv_promotion_link_mode_customer for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
