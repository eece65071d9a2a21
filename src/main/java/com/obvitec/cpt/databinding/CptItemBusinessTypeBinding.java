/*
 * Binds the cpt_item_business_type layout, whose ShapeLinearLayout root carries a name TextView
 * and two tip TextViews. bind checks the three child IDs in order and fails with a
 * NullPointerException naming the first absent one. On success the binding holds the root twice,
 * as rootView and as container, with the three children alongside. Inflation always goes through
 * bind, so bound objects never hold null fields.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemBusinessTypeBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeLinearLayout container;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView tips1;

    @NonNull
    public final TextView tips2;

    @NonNull
    public static CptItemBusinessTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent used only for layout parameters; attachToParent true
        // requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.cpt_item_business_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemBusinessTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root layout itself serves as the container.
            ShapeLinearLayout container = (ShapeLinearLayout) rootView;

            TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_name);
            if (name == null) {
                id = R.id.item_name;
                break missingId;
            }

            TextView tips1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_tips1);
            if (tips1 == null) {
                id = R.id.item_tips1;
                break missingId;
            }

            TextView tips2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_tips2);
            if (tips2 == null) {
                id = R.id.item_tips2;
                break missingId;
            }

            // container and rootView are the same object here, so changes made through one are
            // seen through the other.
            return new CptItemBusinessTypeBinding((ShapeLinearLayout) rootView, container, name,
                    tips1, tips2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CptItemBusinessTypeBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeLinearLayout container, @NonNull TextView name, @NonNull TextView tips1,
            @NonNull TextView tips2) {
        this.rootView = rootView;
        // Set from the constructor argument; only bind guarantees that it is the same object as
        // rootView.
        this.container = container;
        this.name = name;
        this.tips1 = tips1;
        this.tips2 = tips2;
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
