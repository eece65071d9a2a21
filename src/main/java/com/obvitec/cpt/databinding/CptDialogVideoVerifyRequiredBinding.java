/*
 * Holds typed references to the views of the video verification dialog layout, filled in once from
 * an inflated view tree. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and pass the result to bind. bind looks up each required child by
 * id and either builds the binding or throws, naming the first id it could not find. The instance
 * keeps no state beyond its final view fields, and getRoot and getRootLayout return the same
 * layout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * Implements ViewBinding so generic callers can reach the root through getRoot; every field is
 * final and is set only by the constructor.
 */
public final class CptDialogVideoVerifyRequiredBinding implements ViewBinding {
    /**
     * Root layout
     */
    @NonNull
    public final ShapeLinearLayout rootLayout;
    /**
     * Later action
     */
    @NonNull
    public final TextView laterButton;
    /**
     * Verify action
     */
    @NonNull
    public final AppCompatButton verifyButton;
    /**
     * Center image
     */
    @NonNull
    public final ImageView centerImage;
    /**
     * Bottom descriptive text
     */
    @NonNull
    public final TextView bottomDescText;
    /**
     * Top descriptive text
     */
    @NonNull
    public final TextView topDescText;
    /**
     * Title text
     */
    @NonNull
    public final TextView titleText;

    /**
     * @param inflater  an inflater to use
     * @return  a new {@link CptDialogVideoVerifyRequiredBinding} instance
     */
    @NonNull
    public static CptDialogVideoVerifyRequiredBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives the view no layout parameters from a parent and leaves it
        // unattached until the caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Create a view binding from an inflater, parent and attach to parent
     * @param inflater  an inflater to use
     * @param parent  a parent view for generating parameters for the inflated view
     * @param attachToParent  should attach to parent
     * @return  a new {@link CptDialogVideoVerifyRequiredBinding} instance
     */
    @NonNull
    public static CptDialogVideoVerifyRequiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here and is done by addView below. With true, inflate would
        // return the parent instead of the inflated layout root, and bind casts the view it
        // receives to the root layout type.
        View root = inflater.inflate(R.layout.cpt_dialog_video_verify_required, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, because it is
            // dereferenced here.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Takes the root followed by the six children in the same order that bind passes them; every
     * argument is expected to be non-null.
     */
    public CptDialogVideoVerifyRequiredBinding(@NonNull ShapeLinearLayout rootLayout, @NonNull TextView laterButton, @NonNull AppCompatButton verifyButton, @NonNull ImageView centerImage, @NonNull TextView bottomDescText, @NonNull TextView topDescText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.laterButton = laterButton;
        this.verifyButton = verifyButton;
        this.centerImage = centerImage;
        this.bottomDescText = bottomDescText;
        this.topDescText = topDescText;
        this.titleText = titleText;
    }

    @NonNull
    public ShapeLinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as a plain View to meet the ViewBinding
        // contract.
        return rootLayout;
    }

    /**
     * Bind view
     * @param rootView  a root view
     * @return  the bound view
     */
    @NonNull
    public static CptDialogVideoVerifyRequiredBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress, so after an early exit it
        // names the view that was not found.
        int id;
        // The labeled block is a single failure exit: any break skips the constructor call and
        // falls through to the exception below.
        missingId: {
            id = R.id.dialog_button_later;
            // findChildViewById searches below rootView, so each required view must be a
            // descendant of the root, not the root itself.
            TextView laterButton = ViewBindings.findChildViewById(rootView, id);
            if (laterButton == null) {
                break missingId;
            }

            id = R.id.dialog_button_verify;
            // Example: if the later button resolves but this lookup returns null, id still holds
            // the verify button id at the break, and the message names that resource.
            AppCompatButton verifyButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) {
                break missingId;
            }

            id = R.id.dialog_center_image;
            ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
            if (centerImage == null) {
                break missingId;
            }

            id = R.id.dialog_desc_bottom;
            TextView bottomDescText = ViewBindings.findChildViewById(rootView, id);
            if (bottomDescText == null) {
                break missingId;
            }

            id = R.id.dialog_desc_top;
            TextView topDescText = ViewBindings.findChildViewById(rootView, id);
            if (topDescText == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ShapeLinearLayout; any other root type fails
            // with ClassCastException before a binding exists.
            return new CptDialogVideoVerifyRequiredBinding((ShapeLinearLayout) rootView, laterButton, verifyButton, centerImage, bottomDescText, topDescText, titleText);
        }
        // Reached only after a break; turns the numeric id into its full resource name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
