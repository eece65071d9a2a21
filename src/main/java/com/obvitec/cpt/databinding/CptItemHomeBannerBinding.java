/*
 * Holds typed references to the image and two text views of the cpt_item_home_banner layout, whose
 * root is a RelativeLayout. The inflate overloads create the tree and pass the root to bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first missing
 * ID, then casts the root and builds the binding.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemHomeBannerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the given views with no checking.
     */
    public CptItemHomeBannerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView bannerImage,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Returns the root as RelativeLayout rather than the View that getRoot gives.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached and without container layout params.
     */
    @NonNull
    public static CptItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemHomeBannerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent serves only for layout params; the addView below does any attaching and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.cpt_item_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemHomeBannerBinding bind(@NonNull View rootView) {
        // Checks run in order, so with banner_image and banner_item_title both absent, only
        // banner_image is reported.
        int id = R.id.banner_image;
        ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
        if (bannerImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.banner_item_subtitle;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.banner_item_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        // This cast runs after the lookups, so a wrong root type surfaces only once all three
        // children were found.
        return new CptItemHomeBannerBinding(
                (RelativeLayout) rootView,
                bannerImage,
                subtitleText,
                titleText
        );
    }

    /**
     * Returns the exception for the caller to throw, with the ID resolved to its resource name.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + missingId);
    }
}
