/*
 * Gives typed access to a date filter bottom sheet's views. These are start and end time texts, a
 * filter list, separate day, month and year lists, and confirm and reset buttons. Both inflate
 * methods end in bind. bind looks up all eight children in order and constructs the binding only
 * when every one is found. Otherwise a NullPointerException names the first id that was absent.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptBottomsheetParentCenterDateFilterBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final RecyclerView filterRecycler;

    /**
     * The day, month and year lists are three distinct RecyclerView fields, each bound by its own
     * id. The shared type means a swapped argument would still compile.
     */
    @NonNull
    public final RecyclerView rvDateDay;

    @NonNull
    public final RecyclerView rvDateMonth;

    @NonNull
    public final RecyclerView rvDateYear;

    @NonNull
    public final TextView startTime;

    /**
     * Typed as Button. The lookup casts to it, so the element with this id must be a Button or one
     * of its subclasses.
     */
    @NonNull
    public final Button tvUiConfirm;

    @NonNull
    public final Button tvUiReset;

    /**
     * Parameters follow alphabetical field order, and bind passes them positionally. Keep that
     * call in step with any reordering, since same-typed arguments would swap unnoticed.
     */
    public CptBottomsheetParentCenterDateFilterBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull TextView endTime, @NonNull RecyclerView filterRecycler,
            @NonNull RecyclerView rvDateDay, @NonNull RecyclerView rvDateMonth,
            @NonNull RecyclerView rvDateYear, @NonNull TextView startTime,
            @NonNull Button tvUiConfirm, @NonNull Button tvUiReset) {
        this.rootView = rootView;
        this.endTime = endTime;
        this.filterRecycler = filterRecycler;
        this.rvDateDay = rvDateDay;
        this.rvDateMonth = rvDateMonth;
        this.rvDateYear = rvDateYear;
        this.startTime = startTime;
        this.tvUiConfirm = tvUiConfirm;
        this.tvUiReset = tvUiReset;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptBottomsheetParentCenterDateFilterBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptBottomsheetParentCenterDateFilterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root rather than parent, as
        // bind expects. Attaching is done by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.cpt_bottomsheet_parent_center_date_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptBottomsheetParentCenterDateFilterBinding bind(@NonNull View rootView) {
        // Each lookup records its id; the first missing view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.end_time;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.filter_recycler;
            RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
            if (filterRecycler == null) {
                break missingId;
            }

            id = R.id.rv_date_day;
            // The three date lists are looked up one after another. A layout that drops any of
            // them fails the whole bind, not just that list.
            RecyclerView rvDateDay = ViewBindings.findChildViewById(rootView, id);
            if (rvDateDay == null) {
                break missingId;
            }

            id = R.id.rv_date_month;
            RecyclerView rvDateMonth = ViewBindings.findChildViewById(rootView, id);
            if (rvDateMonth == null) {
                break missingId;
            }

            id = R.id.rv_date_year;
            RecyclerView rvDateYear = ViewBindings.findChildViewById(rootView, id);
            if (rvDateYear == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.tv_ui_confirm;
            Button tvUiConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvUiConfirm == null) {
                break missingId;
            }

            id = R.id.tv_ui_reset;
            Button tvUiReset = ViewBindings.findChildViewById(rootView, id);
            if (tvUiReset == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ShapeLinearLayout, or a
            // ClassCastException is thrown here.
            return new CptBottomsheetParentCenterDateFilterBinding((ShapeLinearLayout) rootView,
                    endTime, filterRecycler, rvDateDay, rvDateMonth, rvDateYear, startTime,
                    tvUiConfirm, tvUiReset);
        }
        // For example, if end_time and filter_recycler are found but rv_date_day is absent, id
        // holds R.id.rv_date_day. The message names that entry and the remaining lookups are
        // skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
