/*
 * Binds the account asset record list layout: a root LinearLayout holding a filter row, four
 * filter cells with their labels, and a RecyclerView of records. The inflate overloads inflate the
 * layout unattached, optionally add it to a parent, then call bind. bind performs ten lookups in a
 * fixed order and returns a binding only if all of them succeed; otherwise it throws, naming the
 * first missing id. getRoot and getRootLayout return the same layout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * Each filter cell is held twice, as its ShapeLinearLayout row and as its TextView label, so
 * callers can react to taps on the row and update the label separately.
 */
public final class CptFragmentAccountAssetRecordListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout filterRow;
    @NonNull
    public final ShapeLinearLayout dateFilterRow;
    @NonNull
    public final ShapeLinearLayout statusFilterRow;
    @NonNull
    public final ShapeLinearLayout subTypeFilterRow;
    @NonNull
    public final ShapeLinearLayout typeFilterRow;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final TextView dateFilterText;
    @NonNull
    public final TextView statusFilterText;
    @NonNull
    public final TextView subTypeFilterText;
    @NonNull
    public final TextView typeFilterText;

    @NonNull
    public static CptFragmentAccountAssetRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptFragmentAccountAssetRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.cpt_fragment_account_asset_record_list, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Arguments come in the same order that bind passes them: root, filter row, the four rows, the
     * list, then the four labels.
     */
    public CptFragmentAccountAssetRecordListBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout filterRow, @NonNull ShapeLinearLayout dateFilterRow, @NonNull ShapeLinearLayout statusFilterRow, @NonNull ShapeLinearLayout subTypeFilterRow, @NonNull ShapeLinearLayout typeFilterRow, @NonNull RecyclerView recordList, @NonNull TextView dateFilterText, @NonNull TextView statusFilterText, @NonNull TextView subTypeFilterText, @NonNull TextView typeFilterText) {
        this.rootLayout = rootLayout;
        this.filterRow = filterRow;
        this.dateFilterRow = dateFilterRow;
        this.statusFilterRow = statusFilterRow;
        this.subTypeFilterRow = subTypeFilterRow;
        this.typeFilterRow = typeFilterRow;
        this.recordList = recordList;
        this.dateFilterText = dateFilterText;
        this.statusFilterText = statusFilterText;
        this.subTypeFilterText = subTypeFilterText;
        this.typeFilterText = typeFilterText;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout as getRootLayout, typed as View for ViewBinding.
        return rootLayout;
    }

    @NonNull
    public static CptFragmentAccountAssetRecordListBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so that the exception after the block can name the view
        // that was missing.
        int id;
        // Every break jumps past the constructor call to the exception, so a binding is built only
        // when all ten views are found.
        missingId: {
            id = R.id.ll_account_asset_filter_row;
            // Lookups search below rootView, so every id must belong to a descendant of the root.
            LinearLayout filterRow = ViewBindings.findChildViewById(rootView, id);
            if (filterRow == null) {
                break missingId;
            }

            id = R.id.row_account_asset_filter_date;
            ShapeLinearLayout dateFilterRow = ViewBindings.findChildViewById(rootView, id);
            if (dateFilterRow == null) {
                break missingId;
            }

            id = R.id.row_account_asset_filter_status;
            ShapeLinearLayout statusFilterRow = ViewBindings.findChildViewById(rootView, id);
            if (statusFilterRow == null) {
                break missingId;
            }

            id = R.id.row_account_asset_filter_sub_type;
            ShapeLinearLayout subTypeFilterRow = ViewBindings.findChildViewById(rootView, id);
            if (subTypeFilterRow == null) {
                break missingId;
            }

            id = R.id.row_account_asset_filter_type;
            ShapeLinearLayout typeFilterRow = ViewBindings.findChildViewById(rootView, id);
            if (typeFilterRow == null) {
                break missingId;
            }

            id = R.id.rv_account_asset_record_list;
            // The record list must be present even though the filters above it are optional to
            // users; a missing list fails the whole bind like any other view.
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.tv_account_asset_filter_date;
            TextView dateFilterText = ViewBindings.findChildViewById(rootView, id);
            if (dateFilterText == null) {
                break missingId;
            }

            id = R.id.tv_account_asset_filter_status;
            TextView statusFilterText = ViewBindings.findChildViewById(rootView, id);
            if (statusFilterText == null) {
                break missingId;
            }

            id = R.id.tv_account_asset_filter_sub_type;
            TextView subTypeFilterText = ViewBindings.findChildViewById(rootView, id);
            if (subTypeFilterText == null) {
                break missingId;
            }

            id = R.id.tv_account_asset_filter_type;
            TextView typeFilterText = ViewBindings.findChildViewById(rootView, id);
            // Example: if the first nine lookups succeed and only tv_account_asset_filter_type is
            // missing, id holds that id at this break and the message names it.
            if (typeFilterText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new CptFragmentAccountAssetRecordListBinding((LinearLayout) rootView, filterRow, dateFilterRow, statusFilterRow, subTypeFilterRow, typeFilterRow, recordList, dateFilterText, statusFilterText, subTypeFilterText, typeFilterText);
        }
        // Resolves the numeric id to its full resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
