/*
 * Holds the signal-sort popup's root and its single list. inflate creates the layout and passes
 * its root to bind, which requires rv_signal_sort and otherwise throws NullPointerException naming
 * it. The root must be a ShapeLinearLayout because of the cast.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptPopupSignalSortBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * Bound to rv_signal_sort; the adapter and layout manager are left to the caller.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public static CptPopupSignalSortBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptPopupSignalSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root; addView does, and only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.cpt_popup_signal_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CptPopupSignalSortBinding(@NonNull ShapeLinearLayout rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @NonNull
    public ShapeLinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CptPopupSignalSortBinding bind(@NonNull View rootView) {
        // With only one child to check, no id variable is needed; a missing view throws at once
        // with the resource name of rv_signal_sort.
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.rv_signal_sort);
        if (recycler == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_signal_sort)));
        // The cast comes after the lookup, so a root of the wrong type fails with
        // ClassCastException only once the list has been found.
        return new CptPopupSignalSortBinding((ShapeLinearLayout) rootView, recycler);
    }
}
