/*
 * Binds the cpt_item_choose_currency layout, a plain LinearLayout root with an ImageView and a
 * TextView. bind resolves both children, the ImageView through the item_remark ID and the TextView
 * through item_title. It returns a fully populated binding or throws a NullPointerException naming
 * the missing ID.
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

import com.obvitec.cpt.R;

public final class CptItemChooseCurrencyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public static CptItemChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemChooseCurrencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here only guides the root's layout parameters; adding to parent is a
        // separate step, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.cpt_item_choose_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemChooseCurrencyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field is named icon but is taken from the item_remark ID, so layout edits must
            // keep that ID on this ImageView.
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.item_remark);
            if (icon == null) {
                id = R.id.item_remark;
                break missingId;
            }

            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_title);
            if (title == null) {
                id = R.id.item_title;
                break missingId;
            }

            // The root must be a LinearLayout or a subclass of it for this cast to succeed.
            return new CptItemChooseCurrencyBinding((LinearLayout) rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CptItemChooseCurrencyBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
