/*
 * Holds typed references to the commission detail layout. It keeps a LinearLayout root, a filter
 * icon, three filter rows for business, date and type with a text view for each, a detail
 * RecyclerView and a TitleBar. Both inflate overloads pass the new tree to bind, which resolves
 * the nine required views by id in a fixed order and throws on the first one absent, so bind calls
 * the constructor only with a complete set. getRoot and getRootLayout return the same root object.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;

public final class CptActivityParentCenterCommissionDetailBinding implements ViewBinding {
    public final @androidx.annotation.NonNull android.widget.LinearLayout rootLayout;
    /**
     * Uses the same ivFiltter id as the parent center binding; lookups are scoped to this
     * binding's own root, so the shared id does not mix views across layouts.
     */
    public final ImageView filterIcon;
    /**
     * Each filter row has a matching text field declared below. They are bound separately, and all
     * six are required.
     */
    public final com.hjq.shape.layout.ShapeLinearLayout businessFilterRow;
    public final com.hjq.shape.layout.ShapeLinearLayout dateFilterRow;
    public final com.hjq.shape.layout.ShapeLinearLayout typeFilterRow;
    public final RecyclerView detailList;
    public final TitleBar titleBar;
    public final TextView businessFilterText;
    public final TextView dateFilterText;
    public final TextView typeFilterText;

    /**
     * Inflates with no parent and without attaching.
     */
    public static @androidx.annotation.NonNull CptActivityParentCenterCommissionDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot with a null root throws NullPointerException at root.addView. Because the view
     * is added before bind runs, a missing view leaves it attached to root.
     */
    public static @androidx.annotation.NonNull CptActivityParentCenterCommissionDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.cpt_activity_parent_center_commission_detail, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Stores the views unchecked; bind is the path that guarantees none of them is null.
     */
    public CptActivityParentCenterCommissionDetailBinding(@androidx.annotation.NonNull LinearLayout rootLayout, ImageView filterIcon, com.hjq.shape.layout.ShapeLinearLayout businessFilterRow, com.hjq.shape.layout.ShapeLinearLayout dateFilterRow, com.hjq.shape.layout.ShapeLinearLayout typeFilterRow, RecyclerView detailList, TitleBar titleBar, TextView businessFilterText, TextView dateFilterText, TextView typeFilterText) {
        this.rootLayout = rootLayout;
        this.filterIcon = filterIcon;
        this.businessFilterRow = businessFilterRow;
        this.dateFilterRow = dateFilterRow;
        this.typeFilterRow = typeFilterRow;
        this.detailList = detailList;
        this.titleBar = titleBar;
        this.businessFilterText = businessFilterText;
        this.dateFilterText = dateFilterText;
        this.typeFilterText = typeFilterText;
    }

    @Override
    public @androidx.annotation.NonNull View getRoot() {
        return rootLayout;
    }

    public @androidx.annotation.NonNull android.widget.LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Lookups run in alphabetical order of the id names, ivFiltter first and the type filter text
     * last. id always holds the id being tried, so breaking out of the labeled block leaves it
     * pointing at the missing view.
     */
    public static @androidx.annotation.NonNull CptActivityParentCenterCommissionDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivFiltter;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            id = R.id.row_parent_center_commission_detail_filter_business;
            com.hjq.shape.layout.ShapeLinearLayout businessFilterRow = ViewBindings.findChildViewById(rootView, id);
            if (businessFilterRow == null) {
                break missingId;
            }

            id = R.id.row_parent_center_commission_detail_filter_date;
            com.hjq.shape.layout.ShapeLinearLayout dateFilterRow = ViewBindings.findChildViewById(rootView, id);
            if (dateFilterRow == null) {
                break missingId;
            }

            id = R.id.row_parent_center_commission_detail_filter_type;
            com.hjq.shape.layout.ShapeLinearLayout typeFilterRow = ViewBindings.findChildViewById(rootView, id);
            if (typeFilterRow == null) {
                break missingId;
            }

            id = R.id.rv_parent_center_commission_detail;
            RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
            if (detailList == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_parent_center_commission_detail_filter_business_text;
            TextView businessFilterText = ViewBindings.findChildViewById(rootView, id);
            if (businessFilterText == null) {
                break missingId;
            }

            id = R.id.tv_parent_center_commission_detail_filter_date_text;
            TextView dateFilterText = ViewBindings.findChildViewById(rootView, id);
            if (dateFilterText == null) {
                break missingId;
            }

            id = R.id.tv_parent_center_commission_detail_filter_type_text;
            TextView typeFilterText = ViewBindings.findChildViewById(rootView, id);
            if (typeFilterText == null) {
                break missingId;
            }

            // Reached only when all nine views exist; rootView must also be a LinearLayout for
            // this cast to succeed.
            return new CptActivityParentCenterCommissionDetailBinding((LinearLayout) rootView, filterIcon, businessFilterRow, dateFilterRow, typeFilterRow, detailList, titleBar, businessFilterText, dateFilterText, typeFilterText);
        }
        // Example: if row_parent_center_commission_detail_filter_type is missing, the business and
        // date rows are found, the type row breaks out, and the message names the type row's id.
        // The RecyclerView and the text views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
