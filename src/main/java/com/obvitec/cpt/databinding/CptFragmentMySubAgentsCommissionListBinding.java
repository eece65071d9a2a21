/*
 * Binds the commission list screen: two filter rows, each with its own text view, and a record
 * list below them. The inflate methods create the layout and delegate to bind. bind looks up the
 * five children by ID in a fixed order and builds the binding only if all of them are present;
 * otherwise it throws naming the first missing ID. The rows and their text views are separate
 * fields, so a row container and the label inside it are two distinct views for callers.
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

public final class CptFragmentMySubAgentsCommissionListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    // 业务筛选
    @NonNull
    public final ShapeLinearLayout rowMySubAgentsCommissionFilterBusiness;

    // 日期筛选
    @NonNull
    public final ShapeLinearLayout rowMySubAgentsCommissionFilterDate;

    // 列表
    @NonNull
    public final RecyclerView rvMySubAgentsCommissionList;

    /**
     * This text view and the one below are bound as independent fields, apart from the
     * ShapeLinearLayout rows, so setting a label does not go through its row.
     */
    @NonNull
    public final TextView tvMySubAgentsCommissionFilterBusinessText;
    @NonNull
    public final TextView tvMySubAgentsCommissionFilterDateText;

    public CptFragmentMySubAgentsCommissionListBinding(
            @NonNull LinearLayout rootView,
            @NonNull ShapeLinearLayout rowMySubAgentsCommissionFilterBusiness,
            @NonNull ShapeLinearLayout rowMySubAgentsCommissionFilterDate,
            @NonNull RecyclerView rvMySubAgentsCommissionList,
            @NonNull TextView tvMySubAgentsCommissionFilterBusinessText,
            @NonNull TextView tvMySubAgentsCommissionFilterDateText) {
        // The constructor only stores the references and checks nothing. Views passed here
        // directly skip the ID checks that bind performs.
        this.rootView = rootView;
        this.rowMySubAgentsCommissionFilterBusiness = rowMySubAgentsCommissionFilterBusiness;
        this.rowMySubAgentsCommissionFilterDate = rowMySubAgentsCommissionFilterDate;
        this.rvMySubAgentsCommissionList = rvMySubAgentsCommissionList;
        this.tvMySubAgentsCommissionFilterBusinessText = tvMySubAgentsCommissionFilterBusinessText;
        this.tvMySubAgentsCommissionFilterDateText = tvMySubAgentsCommissionFilterDateText;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CptFragmentMySubAgentsCommissionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptFragmentMySubAgentsCommissionListBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root its layout params without attaching it. The
        // root is added only when attachToParent is true, and then parent must be non-null.
        View view = inflater.inflate(R.layout.cpt_fragment_my_sub_agents_commission_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CptFragmentMySubAgentsCommissionListBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so a break reports exactly that view.
        // Example: if the date row is absent, id was last set to
        // R.id.row_my_sub_agents_commission_filter_date, and that name is reported even if the
        // list and both texts are missing too.
        int id;
        missingId:
        {
            // 业务筛选
            id = R.id.row_my_sub_agents_commission_filter_business;
            ShapeLinearLayout businessTab = ViewBindings.findChildViewById(rootView, id);
            if (businessTab == null) break missingId;

            // 日期筛选
            id = R.id.row_my_sub_agents_commission_filter_date;
            ShapeLinearLayout dateTab = ViewBindings.findChildViewById(rootView, id);
            if (dateTab == null) break missingId;

            // 列表
            id = R.id.rv_my_sub_agents_commission_list;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) break missingId;

            // 两个文本
            id = R.id.tv_my_sub_agents_commission_filter_business_text;
            TextView businessText = ViewBindings.findChildViewById(rootView, id);
            if (businessText == null) break missingId;

            id = R.id.tv_my_sub_agents_commission_filter_date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) break missingId;

            // Casting the root to LinearLayout throws ClassCastException if the layout root has
            // another type. This happens only after all five lookups have succeeded.
            return new CptFragmentMySubAgentsCommissionListBinding(
                    (LinearLayout) rootView, businessTab, dateTab, rv, businessText, dateText);
        }
        // Converts the failing ID to its resource name for a readable error message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
