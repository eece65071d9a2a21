/*
 * Holds typed references to five child views of the cpt_item_home_service_edit_list layout, whose
 * root is a RelativeLayout. The layout has separate views for an empty image and a non-empty
 * container; the binding only exposes them and decides nothing about which is shown. The inflate
 * overloads build the tree and pass the root to bind. bind resolves the children in order, throws
 * a NullPointerException naming the first missing ID, and casts the root last.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.obvitec.cpt.R;

public final class CptItemHomeServiceEditListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView addMinusImage;

    @NonNull
    public final ImageView itemImage;

    /**
     * Bound from item_img_empty and typed ShapeImageView, unlike the plain ImageView in itemImage.
     */
    @NonNull
    public final ShapeImageView emptyImage;

    /**
     * Container bound from item_not_empty; its visibility is left entirely to callers.
     */
    @NonNull
    public final LinearLayout notEmptyLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Assigns the references without checking them.
     */
    public CptItemHomeServiceEditListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView addMinusImage,
            @NonNull ImageView itemImage,
            @NonNull ShapeImageView emptyImage,
            @NonNull LinearLayout notEmptyLayout,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.addMinusImage = addMinusImage;
        this.itemImage = itemImage;
        this.emptyImage = emptyImage;
        this.notEmptyLayout = notEmptyLayout;
        this.titleText = titleText;
    }

    /**
     * Exposes the root as RelativeLayout rather than View.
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
     * Inflates detached, with no parent layout params.
     */
    @NonNull
    public static CptItemHomeServiceEditListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemHomeServiceEditListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only shapes layout params; addView below attaches, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.cpt_item_home_service_edit_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child makes bind throw after the root may already be in parent.
        return bind(root);
    }

    @NonNull
    public static CptItemHomeServiceEditListBinding bind(@NonNull View rootView) {
        // Lookups stop at the first null. With item_img_empty and item_title both missing, only
        // item_img_empty is named.
        int id = R.id.item_add_minus;
        ImageView addMinusImage = ViewBindings.findChildViewById(rootView, id);
        if (addMinusImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.item_img;
        ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
        if (itemImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.item_img_empty;
        ShapeImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
        if (emptyImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.item_not_empty;
        LinearLayout notEmptyLayout = ViewBindings.findChildViewById(rootView, id);
        if (notEmptyLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.item_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        // The root is cast only after all five lookups succeed, so a wrong root type is reported
        // last.
        return new CptItemHomeServiceEditListBinding(
                (RelativeLayout) rootView,
                addMinusImage,
                itemImage,
                emptyImage,
                notEmptyLayout,
                titleText
        );
    }

    /**
     * Returns the exception for the call site to throw, naming the ID by its resource name.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + missingId);
    }
}
