/*
 * Holds direct references to the views of one sort option row built from the cpt_item_signal_sort
 * layout: a LinearLayout root, a check icon, an option text and a divider. A caller either
 * inflates a new row through one of the two inflate methods or passes an existing view to bind.
 * Both paths end in bind, which resolves the three children and builds the holder, whose fields
 * never change afterwards.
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
 * Binding class for cpt_item_signal_sort.xml.
 * Each signal sort option row contains:
 * - Option label
 * - Selection indicator
 */
public final class CptItemSignalSortBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final TextView optionText;

    @NonNull
    public final View dividerView;

    @NonNull
    public static CptItemSignalSortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the row detached: with no parent, the inflater has no container to build the
        // root's layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemSignalSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params that suit it.
        // Attaching is done by hand below, so the method returns the row root, never the parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.cpt_item_signal_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CptItemSignalSortBinding(@NonNull LinearLayout rootLayout,
                                    @NonNull AppCompatImageView checkIcon,
                                    @NonNull TextView optionText,
                                    @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.checkIcon = checkIcon;
        this.optionText = optionText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static CptItemSignalSortBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iv_sort_check;
        AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
        if (checkIcon == null) {
            // The shared id variable holds whichever lookup failed, so the message ends with that
            // view's full resource name in package:id/entry form. Later lookups are not reached.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sort_option;
        TextView optionText = ViewBindings.findChildViewById(rootView, id);
        if (optionText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.view_sort_divider;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast only after all three children are found, so a root that is not a
        // LinearLayout raises ClassCastException instead of a missing-view error.
        return new CptItemSignalSortBinding((LinearLayout) rootView, checkIcon, optionText, dividerView);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as View to satisfy ViewBinding.
        return rootLayout;
    }
}
