/*
 * Wraps the cpt_activity_financial_orders layout: a back image, a Toolbar, and a TabLayout with a
 * ViewPager. inflate creates the view tree and bind resolves the four children by id, building the
 * binding only when every one is present; the fields are final and never reassigned.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvitec.cpt.R;

public final class CptActivityFinancialOrdersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final TabLayout ordersTablayout;

    @NonNull
    public final ViewPager ordersViewpager;

    @NonNull
    public final Toolbar tbTitle;

    public CptActivityFinancialOrdersBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull TabLayout ordersTablayout,
            @NonNull ViewPager ordersViewpager, @NonNull Toolbar tbTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ordersTablayout = ordersTablayout;
        this.ordersViewpager = ordersViewpager;
        this.tbTitle = tbTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptActivityFinancialOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the root unattached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityFinancialOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own LinearLayout for bind, while a
        // non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.cpt_activity_financial_orders, parent, false);
        // parent must be non-null here, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityFinancialOrdersBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // On the first null lookup, control leaves this block with id set to that view's id. For
        // example, if orders_viewpager is missing, iv_back and orders_tablayout were found,
        // tb_title is never searched, and orders_viewpager is reported.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.orders_tablayout;
            TabLayout ordersTablayout = ViewBindings.findChildViewById(rootView, id);
            if (ordersTablayout == null) {
                break missingId;
            }

            id = R.id.orders_viewpager;
            ViewPager ordersViewpager = ViewBindings.findChildViewById(rootView, id);
            if (ordersViewpager == null) {
                break missingId;
            }

            id = R.id.tb_title;
            Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast needs a LinearLayout root.
            return new CptActivityFinancialOrdersBinding((LinearLayout) rootView, ivBack,
                    ordersTablayout, ordersViewpager, tbTitle);
        }
        // Converts the id to its resource name; Resources.NotFoundException results if the id is
        // unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
