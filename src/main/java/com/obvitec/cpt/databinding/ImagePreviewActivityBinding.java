/*
 * Binds the image_preview_activity layout, a FrameLayout holding a photo pager, a circle indicator
 * and a text indicator. The inflate overloads feed the inflated root into bind. bind looks up the
 * three views in order and throws on the first missing one. Both root accessors return the same
 * FrameLayout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.PhotoViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * The three view fields are set only through the constructor, and bind passes it views already
 * checked for null.
 */
public final class ImagePreviewActivityBinding implements ViewBinding {

    @NonNull
    public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent, when present, only provides layout parameters because attachToRoot is false;
        // adding to it is done explicitly. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.image_preview_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePreviewActivityBinding bind(@NonNull View rootView) {
        // The lookup order is the circle indicator, then the text indicator, then the pager. id is
        // updated before each step so the error below can name the view that failed.
        int id = R.id.ci_image_preview_indicator;
        CircleIndicator ciImagePreviewIndicator = ViewBindings.findChildViewById(rootView, id);
        if (ciImagePreviewIndicator != null) {
            id = R.id.tv_image_preview_indicator;
            AppCompatTextView tvImagePreviewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tvImagePreviewIndicator != null) {
                id = R.id.vp_image_preview_pager;
                PhotoViewPager vpImagePreviewPager = ViewBindings.findChildViewById(rootView, id);
                if (vpImagePreviewPager != null) {
                    // A root that is not a FrameLayout makes this cast throw ClassCastException.
                    return new ImagePreviewActivityBinding((FrameLayout) rootView, ciImagePreviewIndicator,
                            tvImagePreviewIndicator, vpImagePreviewPager);
                }
            }
        }
        // For example, with only vp_image_preview_pager missing, the first two checks pass, id is
        // left at R.id.vp_image_preview_pager, and that resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CircleIndicator ciImagePreviewIndicator;

    @NonNull
    public final AppCompatTextView tvImagePreviewIndicator;

    @NonNull
    public final PhotoViewPager vpImagePreviewPager;

    public ImagePreviewActivityBinding(@NonNull FrameLayout rootView,
                                       @NonNull CircleIndicator ciImagePreviewIndicator,
                                       @NonNull AppCompatTextView tvImagePreviewIndicator,
                                       @NonNull PhotoViewPager vpImagePreviewPager) {
        this.rootView = rootView;
        this.ciImagePreviewIndicator = ciImagePreviewIndicator;
        this.tvImagePreviewIndicator = tvImagePreviewIndicator;
        this.vpImagePreviewPager = vpImagePreviewPager;
    }

    /**
     * Returns rootView already typed as FrameLayout; getRoot returns the same object as a plain
     * View.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
