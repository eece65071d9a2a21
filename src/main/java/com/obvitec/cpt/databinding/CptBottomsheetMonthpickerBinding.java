/*
 * Gives typed access to a month-picker bottom sheet's views: year and month lists, a title, and
 * cancel and confirm controls typed as ShapeTextView. Both inflate methods end in bind. bind
 * fetches the five children in order and constructs the binding only when all are found. Otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptBottomsheetMonthpickerBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final RecyclerView rvDateMonth;

    @NonNull
    public final RecyclerView rvDateYear;

    @NonNull
    public final ShapeTextView tvUiCancel;

    @NonNull
    public final ShapeTextView tvUiConfirm;

    @NonNull
    public final TextView tvUiTitle;

    /**
     * Parameters are positional, and the two RecyclerViews and the two ShapeTextViews share types.
     * Swapping arguments in the call below would still compile while binding the wrong views.
     */
    public CptBottomsheetMonthpickerBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull RecyclerView rvDateMonth, @NonNull RecyclerView rvDateYear,
            @NonNull ShapeTextView tvUiCancel, @NonNull ShapeTextView tvUiConfirm,
            @NonNull TextView tvUiTitle) {
        this.rootView = rootView;
        this.rvDateMonth = rvDateMonth;
        this.rvDateYear = rvDateYear;
        this.tvUiCancel = tvUiCancel;
        this.tvUiConfirm = tvUiConfirm;
        this.tvUiTitle = tvUiTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptBottomsheetMonthpickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptBottomsheetMonthpickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return this layout's root, not parent;
        // bind needs that root. Attaching is then done by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.cpt_bottomsheet_monthpicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptBottomsheetMonthpickerBinding bind(@NonNull View rootView) {
        // Each lookup records its id; the first missing view breaks out to the exception below.
        int id;
        missingId: {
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

            id = R.id.tv_ui_cancel;
            // The generic lookup casts the found view to ShapeTextView. A view with this id of
            // another class throws ClassCastException instead of taking the null break.
            ShapeTextView tvUiCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvUiCancel == null) {
                break missingId;
            }

            id = R.id.tv_ui_confirm;
            ShapeTextView tvUiConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvUiConfirm == null) {
                break missingId;
            }

            id = R.id.tv_ui_title;
            TextView tvUiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUiTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ShapeLinearLayout; any other root
            // type throws ClassCastException here.
            return new CptBottomsheetMonthpickerBinding((ShapeLinearLayout) rootView, rvDateMonth,
                    rvDateYear, tvUiCancel, tvUiConfirm, tvUiTitle);
        }
        // For example, if both lists are found but tv_ui_cancel is absent, id holds
        // R.id.tv_ui_cancel. The message then names that entry, and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
