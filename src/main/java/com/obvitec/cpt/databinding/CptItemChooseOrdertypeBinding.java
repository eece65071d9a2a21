/*
 * Binds the cpt_item_choose_ordertype layout: a ShapeLinearLayout root with description and title
 * TextViews and icon and remark ImageViews. Callers inflate it, or pass an existing root to bind,
 * which resolves the four children in the order desc, icon, remark, title. Only a complete set
 * yields a binding. The first gap ends the labeled block early and becomes a NullPointerException
 * naming that resource.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemChooseOrdertypeBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView remark;

    @NonNull
    public final TextView title;

    @NonNull
    public static CptItemChooseOrdertypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemChooseOrdertypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; when attachToParent is true the addView
        // below does it, so parent must then be non-null.
        View root = inflater.inflate(R.layout.cpt_item_choose_ordertype, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemChooseOrdertypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            TextView desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_desc);
            if (desc == null) {
                id = R.id.item_desc;
                break missingId;
            }

            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.item_icon);
            if (icon == null) {
                id = R.id.item_icon;
                break missingId;
            }

            // If the view at this ID is not an ImageView, the cast throws ClassCastException
            // instead of the missing-view error.
            ImageView remark = (ImageView) ViewBindings.findChildViewById(rootView, R.id.item_remark);
            if (remark == null) {
                id = R.id.item_remark;
                break missingId;
            }

            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_title);
            if (title == null) {
                id = R.id.item_title;
                break missingId;
            }

            // The constructor stores the references unchecked, so the non-null guarantee of the
            // fields comes from the checks above.
            return new CptItemChooseOrdertypeBinding((ShapeLinearLayout) rootView, desc, icon,
                    remark, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CptItemChooseOrdertypeBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull TextView desc, @NonNull ImageView icon, @NonNull ImageView remark,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.desc = desc;
        this.icon = icon;
        this.remark = remark;
        this.title = title;
    }

    @NonNull
    public ShapeLinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the root as a plain View, the type the ViewBinding interface requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
