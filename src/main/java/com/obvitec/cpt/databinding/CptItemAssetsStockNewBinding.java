/*
 * Holds typed references to the views of the cpt_item_assets_stock_new layout: a ShapeLinearLayout
 * root and one ShapeTextView child. Callers either inflate the layout, which always ends in bind,
 * or call bind on a view they already have. bind looks the child up once, and the binding keeps it
 * in a final field so later access needs no further lookups.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemAssetsStockNewBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeTextView applyButton;

    @NonNull
    public static CptItemAssetsStockNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemAssetsStockNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater give the root layout
        // parameters from the parent; attaching is then done by hand below, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.cpt_item_assets_stock_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemAssetsStockNewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the throw, with id naming the
        // missing view.
        missingId: {
            ShapeTextView itemUcardApply = (ShapeTextView) ViewBindings.findChildViewById(rootView,
                    R.id.item_ucard_apply);
            if (itemUcardApply == null) {
                id = R.id.item_ucard_apply;
                break missingId;
            }

            // rootView must be a ShapeLinearLayout, or this cast throws ClassCastException.
            return new CptItemAssetsStockNewBinding((ShapeLinearLayout) rootView, itemUcardApply);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CptItemAssetsStockNewBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeTextView applyButton) {
        this.rootView = rootView;
        this.applyButton = applyButton;
    }

    @NonNull
    public ShapeLinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
