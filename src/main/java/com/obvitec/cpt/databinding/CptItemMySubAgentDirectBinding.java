/*
 * Gives typed references to the root and seven child views of the cpt_item_my_sub_agent_direct
 * layout: three image views and four text views. Either inflate overload creates the view tree and
 * passes its root to bind. bind finds each child by ID and gives them to the constructor, which
 * stores them in final fields. If any child is absent, no binding is created; bind throws an
 * exception that names the missing resource.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * A binding cannot be changed once built, since the class is final and all of its fields are
 * final.
 */
public final class CptItemMySubAgentDirectBinding implements ViewBinding {

    /**
     * Holds the layout's top view with its concrete type; bind casts to ShapeLinearLayout, so a
     * layout with a different top element fails there.
     */
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivMySubAgentDirectCopyEmail;

    @NonNull
    public final AppCompatImageView ivMySubAgentDirectCopyHeader;

    @NonNull
    public final AppCompatImageView ivMySubAgentDirectCopyMobile;

    @NonNull
    public final TextView tvMySubAgentDirectEmail;

    @NonNull
    public final TextView tvMySubAgentDirectHeader;

    @NonNull
    public final TextView tvMySubAgentDirectMobile;

    @NonNull
    public final TextView tvMySubAgentDirectRegTime;

    /**
     * Performs no checks of its own; the guarantee that no field is null comes from bind, which
     * calls this only after every lookup has succeeded.
     */
    public CptItemMySubAgentDirectBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull AppCompatImageView ivMySubAgentDirectCopyEmail,
            @NonNull AppCompatImageView ivMySubAgentDirectCopyHeader,
            @NonNull AppCompatImageView ivMySubAgentDirectCopyMobile,
            @NonNull TextView tvMySubAgentDirectEmail,
            @NonNull TextView tvMySubAgentDirectHeader,
            @NonNull TextView tvMySubAgentDirectMobile,
            @NonNull TextView tvMySubAgentDirectRegTime) {
        this.rootView = rootView;
        this.ivMySubAgentDirectCopyEmail = ivMySubAgentDirectCopyEmail;
        this.ivMySubAgentDirectCopyHeader = ivMySubAgentDirectCopyHeader;
        this.ivMySubAgentDirectCopyMobile = ivMySubAgentDirectCopyMobile;
        this.tvMySubAgentDirectEmail = tvMySubAgentDirectEmail;
        this.tvMySubAgentDirectHeader = tvMySubAgentDirectHeader;
        this.tvMySubAgentDirectMobile = tvMySubAgentDirectMobile;
        this.tvMySubAgentDirectRegTime = tvMySubAgentDirectRegTime;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptItemMySubAgentDirectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemMySubAgentDirectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent; the parent still shapes the root's layout params. Attaching afterwards needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.cpt_item_my_sub_agent_direct, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemMySubAgentDirectBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup, so after a break it identifies the view that
        // could not be found.
        int id;
        // Lookups run in field order and stop at the first null. For example, if both copy-email
        // and copy-mobile are absent, only copy_email is reported, because the block is left
        // before copy_mobile is searched.
        missingId: {
            id = R.id.iv_my_sub_agent_direct_copy_email;
            AppCompatImageView ivMySubAgentDirectCopyEmail = ViewBindings.findChildViewById(rootView, id);
            if (ivMySubAgentDirectCopyEmail == null) {
                break missingId;
            }

            id = R.id.iv_my_sub_agent_direct_copy_header;
            AppCompatImageView ivMySubAgentDirectCopyHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivMySubAgentDirectCopyHeader == null) {
                break missingId;
            }

            id = R.id.iv_my_sub_agent_direct_copy_mobile;
            AppCompatImageView ivMySubAgentDirectCopyMobile = ViewBindings.findChildViewById(rootView, id);
            if (ivMySubAgentDirectCopyMobile == null) {
                break missingId;
            }

            id = R.id.tv_my_sub_agent_direct_email;
            TextView tvMySubAgentDirectEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvMySubAgentDirectEmail == null) {
                break missingId;
            }

            id = R.id.tv_my_sub_agent_direct_header;
            TextView tvMySubAgentDirectHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvMySubAgentDirectHeader == null) {
                break missingId;
            }

            id = R.id.tv_my_sub_agent_direct_mobile;
            TextView tvMySubAgentDirectMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMySubAgentDirectMobile == null) {
                break missingId;
            }

            id = R.id.tv_my_sub_agent_direct_reg_time;
            TextView tvMySubAgentDirectRegTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMySubAgentDirectRegTime == null) {
                break missingId;
            }

            // All seven lookups succeeded at this point; the cast of rootView is the last place
            // bind can fail.
            return new CptItemMySubAgentDirectBinding((ShapeLinearLayout) rootView,
                    ivMySubAgentDirectCopyEmail, ivMySubAgentDirectCopyHeader,
                    ivMySubAgentDirectCopyMobile, tvMySubAgentDirectEmail, tvMySubAgentDirectHeader,
                    tvMySubAgentDirectMobile, tvMySubAgentDirectRegTime);
        }
        // Converts the failing ID to its resource name so the exception message reads as a layout
        // entry, not as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
