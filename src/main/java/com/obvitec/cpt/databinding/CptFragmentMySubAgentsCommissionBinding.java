/*
 * Wraps the inflated sub-agent commission layout and keeps typed references to its tab list and
 * pager, so callers reach them without repeated lookups. The two inflate methods build the layout
 * and pass its root to bind, and bind can also be called alone on a view that is already inflated.
 * bind finds each child by ID and throws as soon as one is absent. Every field is final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obvitec.cpt.R;

public final class CptFragmentMySubAgentsCommissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    // 顶部 Tab 列表
    @NonNull
    public final RecyclerView rvMySubAgentsCommissionTabs;

    @NonNull
    public final ViewPager2 vpMySubAgentsCommission;

    public CptFragmentMySubAgentsCommissionBinding(@NonNull LinearLayout rootView,
                                                   @NonNull RecyclerView rvMySubAgentsCommissionTabs,
                                                   @NonNull ViewPager2 vpMySubAgentsCommission) {
        this.rootView = rootView;
        this.rvMySubAgentsCommissionTabs = rvMySubAgentsCommissionTabs;
        this.vpMySubAgentsCommission = vpMySubAgentsCommission;
    }

    /**
     * Returns the same object as getRoot, but typed as LinearLayout so callers need no cast.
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
    public static CptFragmentMySubAgentsCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptFragmentMySubAgentsCommissionBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag stops the inflater from attaching the view, while the parent still
        // supplies its layout params. The root is attached by addView only when attachToParent is
        // true, and that case needs a non-null parent or addView throws.
        View view = inflater.inflate(R.layout.cpt_fragment_my_sub_agents_commission, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CptFragmentMySubAgentsCommissionBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when a lookup returns null and control breaks out
        // of the block, id still holds the ID that was missing. The lookups run in field order, so
        // only the first absent view is reported.
        int id;
        missingId:
        {
            // tabs 列表
            id = R.id.rv_my_sub_agents_commission_tabs;
            RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
            if (rvTabs == null) break missingId;

            // ViewPager2
            id = R.id.vp_my_sub_agents_commission;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) break missingId;

            // The cast requires the layout's root to be a LinearLayout. Any other root type throws
            // ClassCastException here, even after both children were found.
            return new CptFragmentMySubAgentsCommissionBinding((LinearLayout) rootView, rvTabs, vp);
        }
        // Turns the numeric ID into its resource name, so the exception message says which view is
        // missing instead of showing a bare integer.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
