/*
 * Binds the include_create_promotion_modal_header layout, whose root is a ShapeLinearLayout. No
 * child view is exposed, so bind only checks the argument and casts it.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class IncludeCreatePromotionModalHeaderBinding implements ViewBinding {

    @NonNull
    public static IncludeCreatePromotionModalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCreatePromotionModalHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_create_promotion_modal_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCreatePromotionModalHeaderBinding bind(@NonNull View rootView) {
        // Annotations do not stop a null at runtime. This check makes a null argument fail here
        // with the message rootView rather than producing a holder with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout root to be a ShapeLinearLayout; any other view type throws
        // ClassCastException.
        return new IncludeCreatePromotionModalHeaderBinding((ShapeLinearLayout) rootView);
    }

    @NonNull
    public final ShapeLinearLayout rootView;

    public IncludeCreatePromotionModalHeaderBinding(@NonNull ShapeLinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Typed form of getRoot, returning the same ShapeLinearLayout without a cast.
     */
    @NonNull
    public ShapeLinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
