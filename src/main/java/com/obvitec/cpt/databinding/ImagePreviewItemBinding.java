/*
 * Binds the image_preview_item layout, whose root is itself a PhotoView with no child views to
 * look up. bind therefore only checks the argument and casts it.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.obvitec.cpt.R;

public final class ImagePreviewItemBinding implements ViewBinding {

    @NonNull
    public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_preview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePreviewItemBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this explicit check makes a null root fail with
        // the message rootView instead of passing null on.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The whole layout must be a single PhotoView; any other root view makes the cast throw.
        return new ImagePreviewItemBinding((PhotoView) rootView);
    }

    @NonNull
    public final PhotoView rootView;

    public ImagePreviewItemBinding(@NonNull PhotoView rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the root under the name of its role: the same PhotoView as getRoot, without a cast.
     */
    @NonNull
    public PhotoView getPhotoView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
