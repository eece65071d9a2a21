/*
 * Binds the check row layout, a ShapeLinearLayout root holding a check icon and a label. inflate
 * creates the view tree and hands it to bind, which looks up both children by id and throws if
 * either is absent, so every instance holds three non-null views.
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

public final class CptItemCreatePromotionCheckRowBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final TextView checkLabel;

    @NonNull
    public static CptItemCreatePromotionCheckRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptItemCreatePromotionCheckRowBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is passed only for layout params; the view is added to it below when
        // attachToParent is true, which then requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.cpt_item_create_promotion_check_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public CptItemCreatePromotionCheckRowBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull AppCompatImageView checkIcon,
            @NonNull TextView checkLabel) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.checkLabel = checkLabel;
    }

    @NonNull
    public static CptItemCreatePromotionCheckRowBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null the exception below
        // names the resource that was being searched for.
        int id = R.id.iv_create_promotion_check;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.tv_create_promotion_check_label;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root must be a ShapeLinearLayout, otherwise this cast throws
                // ClassCastException.
                return new CptItemCreatePromotionCheckRowBinding((ShapeLinearLayout) view, appCompatImageView, textView);
            }
        }
        // Reached when the icon or the label is missing, for example when bind is given a view
        // inflated from another layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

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
