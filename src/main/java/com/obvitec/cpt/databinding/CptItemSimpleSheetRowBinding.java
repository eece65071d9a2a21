/*
 * Binds one row of the cpt_item_simple_sheet_row layout: a LinearLayout root that holds an inner
 * LinearLayout row, a label, a tick icon and a divider. Both inflate overloads inflate the layout
 * and hand the result to bind. Code that already has the row view calls bind directly. bind looks
 * up each child by id, fails fast on the first one that is absent, and stores all five references
 * in final fields.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

/**
 * Binding class for cpt_item_simple_sheet_row.xml.
 * Each row contains:
 * - Label text
 * - Tick indicator
 * - Divider line
 */
public final class CptItemSimpleSheetRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView tickIcon;

    @NonNull
    public final LinearLayout itemRow;

    @NonNull
    public final TextView labelText;

    @NonNull
    public static CptItemSimpleSheetRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate. With a null parent, the root's layout attributes have no container to
        // resolve against until the row is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemSimpleSheetRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and calling addView separately keeps the returned
        // root equal to the row view in both cases. A true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.cpt_item_simple_sheet_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CptItemSimpleSheetRowBinding(@NonNull LinearLayout rootLayout,
                                        @NonNull View dividerView,
                                        @NonNull ImageView tickIcon,
                                        @NonNull LinearLayout itemRow,
                                        @NonNull TextView labelText) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.tickIcon = tickIcon;
        this.itemRow = itemRow;
        this.labelText = labelText;
    }

    @NonNull
    public static CptItemSimpleSheetRowBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.divider_simple_sheet_row;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
            // The id is reassigned before each lookup, so this message always names the view whose
            // lookup just returned null, e.g. ...:id/divider_simple_sheet_row.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.iv_simple_sheet_tick;
        ImageView tickIcon = ViewBindings.findChildViewById(rootView, id);
        if (tickIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.row_simple_sheet_item;
        // itemRow is a second LinearLayout found under the root, distinct from rootLayout. Both
        // are kept as separate references.
        LinearLayout itemRow = ViewBindings.findChildViewById(rootView, id);
        if (itemRow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_simple_sheet_label;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast to LinearLayout only after every child lookup succeeds. Any other root
        // type throws ClassCastException at this point.
        return new CptItemSimpleSheetRowBinding((LinearLayout) rootView, dividerView, tickIcon, itemRow, labelText);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding and returns the same instance as getRootLayout.
        return rootLayout;
    }
}
