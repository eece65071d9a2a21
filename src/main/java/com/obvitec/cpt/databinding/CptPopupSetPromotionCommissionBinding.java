/*
 * Holds the promotion-commission popup's views: a close icon, a title, a link-name label and a
 * container for groups. inflate creates the layout and passes its root to bind. bind resolves four
 * required children and throws NullPointerException at the first one that is missing. The field
 * names differ from the resource IDs, so a rename on either side must be matched in bind.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * The fields are final and set once by the constructor. Neither this class nor bind fills the
 * groups container with content.
 */
public final class CptPopupSetPromotionCommissionBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * Bound to iv_set_commission_close.
     */
    @NonNull
    public final ImageView closeButton;

    /**
     * Bound to ll_set_commission_groups, a plain LinearLayout rather than a shape layout.
     */
    @NonNull
    public final LinearLayout groupsLayout;

    /**
     * Bound to tv_set_commission_link_name.
     */
    @NonNull
    public final TextView linkName;

    /**
     * Bound to tv_set_commission_title.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public static CptPopupSetPromotionCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptPopupSetPromotionCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params; it is attached solely by addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.cpt_popup_set_promotion_commission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CptPopupSetPromotionCommissionBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView closeButton, @NonNull LinearLayout groupsLayout, @NonNull TextView linkName, @NonNull TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.groupsLayout = groupsLayout;
        this.linkName = linkName;
        this.title = title;
    }

    @NonNull
    public ShapeLinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CptPopupSetPromotionCommissionBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in order: close, groups, link name, title. For example, if
        // ll_set_commission_groups is absent, the message names it and the two text views are not
        // searched.
        ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.iv_set_commission_close);
        if (closeButton == null) {
            id = R.id.iv_set_commission_close;
        } else {
            LinearLayout groupsLayout = ViewBindings.findChildViewById(rootView, R.id.ll_set_commission_groups);
            if (groupsLayout == null) {
                id = R.id.ll_set_commission_groups;
            } else {
                TextView linkName = ViewBindings.findChildViewById(rootView, R.id.tv_set_commission_link_name);
                if (linkName == null) {
                    id = R.id.tv_set_commission_link_name;
                } else {
                    TextView title = ViewBindings.findChildViewById(rootView, R.id.tv_set_commission_title);
                    if (title == null) {
                        id = R.id.tv_set_commission_title;
                    } else
                        return new CptPopupSetPromotionCommissionBinding((ShapeLinearLayout) rootView, closeButton, groupsLayout, linkName, title);
                }
            }
        }
        // id is the first missing ID, reported by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
