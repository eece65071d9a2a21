/*
 * Gives typed access to the two ShapeTextView children of the cpt_activity_faceid_guide layout.
 * inflate creates the tree and passes it to bind, which finds confirm_button and then later_button
 * by id before building the immutable binding; bind can also wrap a tree inflated elsewhere.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityFaceidGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final ShapeTextView laterButton;

    public CptActivityFaceidGuideBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeTextView confirmButton, @NonNull ShapeTextView laterButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.laterButton = laterButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptActivityFaceidGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityFaceidGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's LinearLayout while still taking
        // layout parameters from parent; a true attachToParent then needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.cpt_activity_faceid_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityFaceidGuideBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // Lookups stop at the first absent view: if both buttons are missing, only confirm_button
        // is named, because id still holds it when the block is left.
        missingId: {
            id = R.id.confirm_button;
            ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.later_button;
            ShapeTextView laterButton = ViewBindings.findChildViewById(rootView, id);
            if (laterButton == null) {
                break missingId;
            }

            // Casting requires the bound root to be a LinearLayout.
            return new CptActivityFaceidGuideBinding((LinearLayout) rootView, confirmButton,
                    laterButton);
        }
        // Turns the numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
