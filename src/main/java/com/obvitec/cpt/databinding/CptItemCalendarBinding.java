/*
 * Binds the cpt_item_calendar layout: a ShapeLinearLayout root holding a date TextView and a
 * weekday TextView. inflate builds and optionally attaches the tree, then bind resolves both IDs
 * and returns a binding whose final fields are all non-null, or throws naming the first ID it
 * could not find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemCalendarBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView weekday;

    @NonNull
    public static CptItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cpt_item_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemCalendarBinding bind(@NonNull View rootView) {
        int id;
        // With only two lookups, the error names item_date whenever it is missing, and names
        // item_weekday only when item_date was found.
        missingId: {
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_date);
            if (date == null) {
                id = R.id.item_date;
                break missingId;
            }

            TextView weekday = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_weekday);
            if (weekday == null) {
                id = R.id.item_weekday;
                break missingId;
            }

            // The root cast is done last here, so a wrong root type surfaces only after both
            // children were found.
            return new CptItemCalendarBinding((ShapeLinearLayout) rootView, date, weekday);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CptItemCalendarBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView date,
            @NonNull TextView weekday) {
        this.rootView = rootView;
        this.date = date;
        this.weekday = weekday;
    }

    @NonNull
    public ShapeLinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Satisfies ViewBinding; callers that need the concrete layout type use getRootLayout instead.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
