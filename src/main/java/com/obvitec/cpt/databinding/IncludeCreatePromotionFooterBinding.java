/*
 * Binds the include_create_promotion_footer layout, a LinearLayout holding a cancel and a submit
 * TextView. The inflate overloads end in bind, which requires both views. bind fails with the
 * resource name of the first one missing.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class IncludeCreatePromotionFooterBinding implements ViewBinding {

    @NonNull
    public static IncludeCreatePromotionFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCreatePromotionFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is returned rather than the parent because attachToRoot is false.
        // Adding it to parent happens only when requested and needs parent to be non-null.
        View root = inflater.inflate(R.layout.include_create_promotion_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCreatePromotionFooterBinding bind(@NonNull View rootView) {
        // The cancel view is resolved before submit. If both are missing, the cancel id is
        // reported.
        int id = R.id.btn_create_promotion_cancel;
        TextView btnCreatePromotionCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCreatePromotionCancel != null) {
            id = R.id.btn_create_promotion_submit;
            TextView btnCreatePromotionSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnCreatePromotionSubmit != null) {
                // Both buttons are typed as TextView, so any TextView subclass with these ids
                // satisfies the lookups. The root must be a LinearLayout or the cast throws.
                return new IncludeCreatePromotionFooterBinding((LinearLayout) rootView, btnCreatePromotionCancel,
                        btnCreatePromotionSubmit);
            }
        }
        // For example, a footer lacking btn_create_promotion_submit passes the first check, leaves
        // id at the submit id and reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnCreatePromotionCancel;

    @NonNull
    public final TextView btnCreatePromotionSubmit;

    public IncludeCreatePromotionFooterBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView btnCreatePromotionCancel,
                                               @NonNull TextView btnCreatePromotionSubmit) {
        this.rootView = rootView;
        this.btnCreatePromotionCancel = btnCreatePromotionCancel;
        this.btnCreatePromotionSubmit = btnCreatePromotionSubmit;
    }

    /**
     * The same root as getRoot, returned as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
