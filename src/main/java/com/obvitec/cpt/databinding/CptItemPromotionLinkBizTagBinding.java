/*
 * Wraps a layout whose root is itself a ShapeTextView, so there are no children to look up and
 * bind only checks the root for null and casts it.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemPromotionLinkBizTagBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootLayout;

    public CptItemPromotionLinkBizTagBinding(@NonNull ShapeTextView rootLayout) {
        // The root is the only view this binding holds.
        this.rootLayout = rootLayout;
    }

    @NonNull
    public ShapeTextView getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CptItemPromotionLinkBizTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemPromotionLinkBizTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. The view is attached below only when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.cpt_item_promotion_link_biz_tag, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static CptItemPromotionLinkBizTagBinding bind(@NonNull View rootView) {
        // With no child lookups, the only failures possible here are a null root, reported with
        // the parameter name, or a failed cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ShapeTextView.
        return new CptItemPromotionLinkBizTagBinding((ShapeTextView) rootView);
    }
}
