/*
 * Binds the dark mode option item, a LinearLayout root with a divider, a remark icon and a title
 * text. inflate inflates the layout and hands the root to bind, which finds the three children in
 * order and throws NullPointerException naming the first id it cannot find.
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

public final class CptItemDarkmodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Held as a plain View, so the lookup accepts any view type that carries this id.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final ImageView remarkIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public static CptItemDarkmodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptItemDarkmodeBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot stays false so the parent only contributes layout params; the add below
        // runs when attachToParent is true and needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.cpt_item_darkmode, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public CptItemDarkmodeBinding(@NonNull LinearLayout rootView,
            @NonNull View dividerLine,
            @NonNull ImageView remarkIcon,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.remarkIcon = remarkIcon;
        this.titleView = titleView;
    }

    @NonNull
    public static CptItemDarkmodeBinding bind(@NonNull View view) {
        // Searches go divider, remark, title, and id is reassigned before each one. A layout
        // missing the remark icon therefore reports item_remark even if the title is missing too.
        int id = R.id.divider_line;
        View view2 = ViewBindings.findChildViewById(view, id);
        if (view2 != null) {
            id = R.id.item_remark;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.item_title;
                TextView textView = ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root must be a LinearLayout or this cast throws.
                    return new CptItemDarkmodeBinding((LinearLayout) view, view2, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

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
