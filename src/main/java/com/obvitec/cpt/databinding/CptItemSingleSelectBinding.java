/*
 * Binds one option row of the cpt_item_single_select layout and keeps typed references to its root
 * LinearLayout, inner row LinearLayout, check icon, text label and divider. Rows are created
 * through inflate, which always finishes in bind, or by calling bind on a view that was inflated
 * elsewhere. bind checks the children in a fixed order: check icon, row, text, divider. It throws
 * on the first one that is absent, so a holder exists only when all four children were found.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

/**
 * Binding class for cpt_item_single_select.xml.
 * Each single-select option row contains:
 * - Selection check icon
 * - Label text
 * - Divider line
 */
public final class CptItemSingleSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final TextView textLabel;

    @NonNull
    public final View dividerView;

    @NonNull
    public static CptItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching. The caller adds the returned root to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater sees the parent only to build fitting layout params. The explicit addView
        // below is the only place the row is attached, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.cpt_item_single_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CptItemSingleSelectBinding(@NonNull LinearLayout rootLayout,
                                      @NonNull AppCompatImageView checkIcon,
                                      @NonNull LinearLayout rowLayout,
                                      @NonNull TextView textLabel,
                                      @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.checkIcon = checkIcon;
        this.rowLayout = rowLayout;
        this.textLabel = textLabel;
        this.dividerView = dividerView;
    }

    @NonNull
    public static CptItemSingleSelectBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup reuses id so that the error text can name the exact view that is missing.
        id = R.id.iv_ss_check;
        AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
        if (checkIcon == null) {
            // For example, if iv_ss_check is absent from the layout, the message reads "Missing
            // required view with ID: " followed by its package:id/iv_ss_check name. The row, text
            // and divider are then never looked up.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.row_ss;
        // rowLayout is a LinearLayout below the root, held apart from rootLayout even though both
        // have the same type.
        LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
        if (rowLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_ss_text;
        TextView textLabel = ViewBindings.findChildViewById(rootView, id);
        if (textLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.v_ss_divider;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The cast to LinearLayout runs last, so a root of another type throws ClassCastException
        // instead of a missing-view error.
        return new CptItemSingleSelectBinding((LinearLayout) rootView, checkIcon, rowLayout, textLabel, dividerView);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootLayout as a plain View, the form the ViewBinding interface requires.
        return rootLayout;
    }
}
