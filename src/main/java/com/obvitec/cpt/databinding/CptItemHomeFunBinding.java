/*
 * Holds typed references to the icon and title of the cpt_item_home_fun layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and hand the root to bind. bind resolves
 * both children, throws a NullPointerException naming the first missing ID, and casts the root
 * last.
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

public final class CptItemHomeFunBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * Only assigns the references; nothing ties the views to one tree.
     */
    public CptItemHomeFunBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    /**
     * Gives the root as LinearLayout, sparing callers a cast from getRoot.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Creates a detached root with no parent layout params.
     */
    @NonNull
    public static CptItemHomeFunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemHomeFunBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used for layout params only; attachment is left to addView, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.cpt_item_home_fun, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemHomeFunBinding bind(@NonNull View rootView) {
        // item_icon is checked before item_title, so if both are missing the message names
        // item_icon.
        int id = R.id.item_icon;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.item_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        // A root that is not a LinearLayout throws ClassCastException here, but only after both
        // children were found.
        return new CptItemHomeFunBinding((LinearLayout) rootView, iconImage, titleText);
    }

    /**
     * Returns the exception with the ID turned into its resource name.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + missingId);
    }
}
