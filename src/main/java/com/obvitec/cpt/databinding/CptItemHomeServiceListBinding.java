/*
 * Binds the cpt_item_home_service_list layout, whose root is a single ImageView with no children,
 * so bind does no ID lookups at all. The root is cast once and stored as both rootView and
 * rootImage. The inflate overloads create the view and pass it to bind.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvitec.cpt.R;

public final class CptItemHomeServiceListBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView rootImage;

    public CptItemHomeServiceListBinding(
            @NonNull ImageView rootView,
            @NonNull ImageView rootImage
    ) {
        this.rootView = rootView;
        this.rootImage = rootImage;
    }

    /**
     * Returns rootView, which is the same object as rootImage when built by bind.
     */
    @NonNull
    public ImageView getRootImage() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the image is detached and has no container layout params.
     */
    @NonNull
    public static CptItemHomeServiceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemHomeServiceListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed for layout params only; attaching is left to addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.cpt_item_home_service_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemHomeServiceListBinding bind(@NonNull View rootView) {
        // Guards the argument even though it is annotated NonNull, so a null call fails with a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here. The one cast result
        // fills both fields.
        ImageView imageView = (ImageView) rootView;
        return new CptItemHomeServiceListBinding(imageView, imageView);
    }
}
