/*
 * Exposes the views of the cpt_activity_financial_records layout as final fields: the back image,
 * the Toolbar, and a TabLayout paired with a ViewPager. Callers either use an inflate overload,
 * which hands the tree to bind, or call bind on an existing tree. bind checks the four ids in
 * alphabetical order and constructs the binding only if all are found.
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

public final class CptActivityFinancialRecordsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final TabLayout recordsTablayout;

    @NonNull
    public final ViewPager recordsViewpager;

    @NonNull
    public final Toolbar tbTitle;

    /**
     * Stores the views without checks; bind guarantees they are non-null.
     */
    public CptActivityFinancialRecordsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull TabLayout recordsTablayout,
            @NonNull ViewPager recordsViewpager, @NonNull Toolbar tbTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recordsTablayout = recordsTablayout;
        this.recordsViewpager = recordsViewpager;
        this.tbTitle = tbTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptActivityFinancialRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityFinancialRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's LinearLayout; when parent is given it
        // still provides layout parameters before the separate addView.
        View root = inflater.inflate(R.layout.cpt_activity_financial_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityFinancialRecordsBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // A missing view breaks out of the block with id naming it; if records_tablayout is
        // absent, iv_back was found and the two later ids are not searched.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.records_tablayout;
            TabLayout recordsTablayout = ViewBindings.findChildViewById(rootView, id);
            if (recordsTablayout == null) {
                break missingId;
            }

            id = R.id.records_viewpager;
            ViewPager recordsViewpager = ViewBindings.findChildViewById(rootView, id);
            if (recordsViewpager == null) {
                break missingId;
            }

            id = R.id.tb_title;
            Toolbar tbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbTitle == null) {
                break missingId;
            }

            // The root given to bind must be a LinearLayout for this cast to succeed.
            return new CptActivityFinancialRecordsBinding((LinearLayout) rootView, ivBack,
                    recordsTablayout, recordsViewpager, tbTitle);
        }
        // The message uses the resource name of the missing id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
