/*
 * Binds the account transfer record list layout: a root LinearLayout with a filter row, three
 * filter cells for account, date and status, their labels, and a RecyclerView of records. The
 * inflate overloads inflate the layout unattached, optionally add it to a parent, then call bind.
 * bind runs eight lookups in a fixed order and builds the binding only if every one returns a
 * view; the first miss stops the sequence and raises an exception naming that id. getRoot and
 * getRootLayout return the same layout.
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
 * All fields are final and non-null once constructed; each filter is exposed both as its row
 * container and as its label text.
 */
public final class CptFragmentAccountTransferRecordListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout filterRow;
    @NonNull
    public final ShapeLinearLayout accountFilterRow;
    @NonNull
    public final ShapeLinearLayout dateFilterRow;
    @NonNull
    public final ShapeLinearLayout statusFilterRow;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final TextView accountFilterText;
    @NonNull
    public final TextView dateFilterText;
    @NonNull
    public final TextView statusFilterText;

    @NonNull
    public static CptFragmentAccountTransferRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller must place getRoot into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptFragmentAccountTransferRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root for bind to cast, rather
        // than the parent.
        View root = inflater.inflate(R.layout.cpt_fragment_account_transfer_record_list, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, because it is dereferenced here.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Parameter order matches the order in which bind passes the views: root, filter row, three
     * rows, list, three labels.
     */
    public CptFragmentAccountTransferRecordListBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout filterRow, @NonNull ShapeLinearLayout accountFilterRow, @NonNull ShapeLinearLayout dateFilterRow, @NonNull ShapeLinearLayout statusFilterRow, @NonNull RecyclerView recordList, @NonNull TextView accountFilterText, @NonNull TextView dateFilterText, @NonNull TextView statusFilterText) {
        this.rootLayout = rootLayout;
        this.filterRow = filterRow;
        this.accountFilterRow = accountFilterRow;
        this.dateFilterRow = dateFilterRow;
        this.statusFilterRow = statusFilterRow;
        this.recordList = recordList;
        this.accountFilterText = accountFilterText;
        this.dateFilterText = dateFilterText;
        this.statusFilterText = statusFilterText;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same object as getRootLayout, typed as View for ViewBinding.
        return rootLayout;
    }

    @NonNull
    public static CptFragmentAccountTransferRecordListBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the view that was
        // missing.
        int id;
        // A break from anywhere in this block skips construction and reaches the exception below.
        missingId: {
            id = R.id.ll_account_transfer_filter_row;
            // findChildViewById searches below rootView, so each required view must be a
            // descendant of the root.
            LinearLayout filterRow = ViewBindings.findChildViewById(rootView, id);
            if (filterRow == null) {
                break missingId;
            }

            id = R.id.row_account_transfer_filter_account;
            ShapeLinearLayout accountFilterRow = ViewBindings.findChildViewById(rootView, id);
            if (accountFilterRow == null) {
                break missingId;
            }

            id = R.id.row_account_transfer_filter_date;
            ShapeLinearLayout dateFilterRow = ViewBindings.findChildViewById(rootView, id);
            if (dateFilterRow == null) {
                break missingId;
            }

            id = R.id.row_account_transfer_filter_status;
            ShapeLinearLayout statusFilterRow = ViewBindings.findChildViewById(rootView, id);
            if (statusFilterRow == null) {
                break missingId;
            }

            id = R.id.rv_account_transfer_record_list;
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.tv_account_transfer_filter_account;
            // Example: if the five lookups above succeed but this returns null, id is
            // tv_account_transfer_filter_account and the last two lookups never run.
            TextView accountFilterText = ViewBindings.findChildViewById(rootView, id);
            if (accountFilterText == null) {
                break missingId;
            }

            id = R.id.tv_account_transfer_filter_date;
            TextView dateFilterText = ViewBindings.findChildViewById(rootView, id);
            if (dateFilterText == null) {
                break missingId;
            }

            id = R.id.tv_account_transfer_filter_status;
            TextView statusFilterText = ViewBindings.findChildViewById(rootView, id);
            if (statusFilterText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here.
            return new CptFragmentAccountTransferRecordListBinding((LinearLayout) rootView, filterRow, accountFilterRow, dateFilterRow, statusFilterRow, recordList, accountFilterText, dateFilterText, statusFilterText);
        }
        // Resolves the numeric id to its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
