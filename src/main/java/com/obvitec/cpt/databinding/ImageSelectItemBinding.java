/*
 * Binds the image_select_item layout: a RatioFrameLayout cell holding an image, a checkbox and a
 * frame around that checkbox. The inflate overloads hand the inflated root to bind. bind looks up
 * the three children in order and throws on the first one that is absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.RatioFrameLayout;
import com.hjq.widget.view.ScaleImageView;
import com.obvitec.cpt.R;

public final class ImageSelectItemBinding implements ViewBinding {

    @NonNull
    public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the cell gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The returned view is the cell root because attachToRoot is false. The cell is attached
        // manually only when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.image_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSelectItemBinding bind(@NonNull View rootView) {
        // The frame is checked first, then the checkbox, then the image. When more than one is
        // missing, the earliest in this order is the one reported.
        int id = R.id.fl_image_select_check;
        FrameLayout flImageSelectCheck = ViewBindings.findChildViewById(rootView, id);
        if (flImageSelectCheck != null) {
            id = R.id.iv_image_select_check;
            AppCompatCheckBox ivImageSelectCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivImageSelectCheck != null) {
                id = R.id.iv_image_select_image;
                ScaleImageView ivImageSelectImage = ViewBindings.findChildViewById(rootView, id);
                if (ivImageSelectImage != null) {
                    // The root must be a RatioFrameLayout; a plain FrameLayout or other type fails
                    // this cast.
                    return new ImageSelectItemBinding((RatioFrameLayout) rootView, flImageSelectCheck,
                            ivImageSelectCheck, ivImageSelectImage);
                }
            }
        }
        // id is left at the lookup that returned null. For example, a missing
        // iv_image_select_image yields a message ending in that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final RatioFrameLayout rootView;

    @NonNull
    public final FrameLayout flImageSelectCheck;

    @NonNull
    public final AppCompatCheckBox ivImageSelectCheck;

    @NonNull
    public final ScaleImageView ivImageSelectImage;

    public ImageSelectItemBinding(@NonNull RatioFrameLayout rootView,
                                  @NonNull FrameLayout flImageSelectCheck,
                                  @NonNull AppCompatCheckBox ivImageSelectCheck,
                                  @NonNull ScaleImageView ivImageSelectImage) {
        this.rootView = rootView;
        this.flImageSelectCheck = flImageSelectCheck;
        this.ivImageSelectCheck = ivImageSelectCheck;
        this.ivImageSelectImage = ivImageSelectImage;
    }

    /**
     * Returns rootView with its RatioFrameLayout type kept, the same object getRoot returns as a
     * View.
     */
    @NonNull
    public RatioFrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
