/*
 * Binds the commission field layout, a ShapeLinearLayout containing an editable value plus title,
 * subtitle and unit labels. inflate builds the tree from the layout resource and delegates to
 * bind. bind resolves the four children in a fixed order and stops at the first one that is
 * missing. The resulting object only holds references to the views.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemCreatePromotionCommissionFieldBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final EditText valueField;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView unitView;

    @NonNull
    public static CptItemCreatePromotionCommissionFieldBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptItemCreatePromotionCommissionFieldBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot is false so the view takes the parent's layout params without being added
        // to it; passing true for attachToParent with a null viewGroup throws.
        View root = layoutInflater.inflate(R.layout.cpt_item_create_promotion_commission_field, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Parameter order is value field, subtitle, title, unit, which matches bind's lookup order;
     * swapping two TextView arguments would still compile but would wire the wrong labels.
     */
    public CptItemCreatePromotionCommissionFieldBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull EditText valueField,
            @NonNull TextView subtitleView,
            @NonNull TextView titleView,
            @NonNull TextView unitView) {
        this.rootView = rootView;
        this.valueField = valueField;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.unitView = unitView;
    }

    @NonNull
    public static CptItemCreatePromotionCommissionFieldBinding bind(@NonNull View view) {
        // Lookups run edit text, subtitle, title, unit, and id always holds the last id tried. A
        // layout lacking only the unit label therefore reports tv_commission_field_unit.
        int id = R.id.et_commission_field_value;
        EditText editText = ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.tv_commission_field_subtitle;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tv_commission_field_title;
                TextView textView2 = ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.tv_commission_field_unit;
                    TextView textView3 = ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        return new CptItemCreatePromotionCommissionFieldBinding((ShapeLinearLayout) view, editText, textView, textView2, textView3);
                    }
                }
            }
        }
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
