/*
 * Wraps a layout whose root is a single ImageView and exposes it both as rootView and as
 * backgroundImage, which are the same object. There are no child lookups, so bind only checks for
 * null and casts.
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

public final class CptItemUcardBgBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public static CptItemUcardBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemUcardBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cpt_item_ucard_bg, parent, false);
        // parent must be non-null here, since the view is added to it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemUcardBgBinding bind(@NonNull View rootView) {
        // With no child lookup to fail, this check is the only guard; without it, a null root
        // would pass both casts and be stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView fails here with ClassCastException.
        return new CptItemUcardBgBinding((ImageView) rootView, (ImageView) rootView);
    }


    public CptItemUcardBgBinding(@NonNull ImageView rootView, @NonNull ImageView backgroundImage) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
    }

    @NonNull
    public ImageView getRootImage() {
        // Returns rootView typed as ImageView, the same object as backgroundImage.
        return rootView;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
