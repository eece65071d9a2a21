/*
 * Wraps the custom lever item, whose layout root is a single ShapeTextView, so rootView and
 * customLeverLabelView refer to the same object. inflate creates that view, and bind only checks
 * and casts it.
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

public final class CptItemCustomLeverBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;

    @NonNull
    public final ShapeTextView customLeverLabelView;

    @NonNull
    public static CptItemCustomLeverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptItemCustomLeverBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The view is inflated without attaching, so the parent only provides layout params; with
        // attachToParent true the viewGroup must not be null.
        View root = layoutInflater.inflate(R.layout.cpt_item_custom_lever, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public CptItemCustomLeverBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView customLeverLabelView) {
        this.rootView = rootView;
        this.customLeverLabelView = customLeverLabelView;
    }

    @NonNull
    public static CptItemCustomLeverBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView"; a view of another
        // class fails the cast below instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        ShapeTextView shapeTextView = (ShapeTextView) view;
        return new CptItemCustomLeverBinding(shapeTextView, shapeTextView);
    }

    @NonNull
    public ShapeTextView getCustomLeverView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
