/*
 * Binds the cpt_activity_growth_plan layout, whose fields hold a TitleBar, a ShapeLinearLayout,
 * two ShapeTextView views and a ViewPager2. inflate builds the view tree and passes its root to
 * bind, which resolves the five children by id and builds the binding only when all exist. bind
 * may also be called on a tree inflated elsewhere. The references are final and set once.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptActivityGrowthPlanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from id row_growth_plan_tabs, which is the first id looked up.
     */
    @NonNull
    public final ShapeLinearLayout rowGrowthPlanTabs;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ShapeTextView tvTabMaster;

    @NonNull
    public final ShapeTextView tvTabPersonal;

    /**
     * A ViewPager2 from androidx.viewpager2, unlike the ViewPager used by the financial orders and
     * records bindings.
     */
    @NonNull
    public final ViewPager2 vpGrowthPlan;

    public CptActivityGrowthPlanBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeLinearLayout rowGrowthPlanTabs, @NonNull TitleBar titleBar,
            @NonNull ShapeTextView tvTabMaster, @NonNull ShapeTextView tvTabPersonal,
            @NonNull ViewPager2 vpGrowthPlan) {
        this.rootView = rootView;
        this.rowGrowthPlanTabs = rowGrowthPlanTabs;
        this.titleBar = titleBar;
        this.tvTabMaster = tvTabMaster;
        this.tvTabPersonal = tvTabPersonal;
        this.vpGrowthPlan = vpGrowthPlan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptActivityGrowthPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a standalone root with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityGrowthPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced false so root remains the layout's LinearLayout; a supplied parent
        // still sets its layout parameters.
        View root = inflater.inflate(R.layout.cpt_activity_growth_plan, parent, false);
        // When true, parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityGrowthPlanBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        // A null lookup breaks out of this block, leaving id on the missing view; with title_bar
        // absent, row_growth_plan_tabs was found, the three later ids are skipped, and title_bar
        // is reported.
        missingId: {
            id = R.id.row_growth_plan_tabs;
            ShapeLinearLayout rowGrowthPlanTabs = ViewBindings.findChildViewById(rootView, id);
            if (rowGrowthPlanTabs == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_tab_master;
            ShapeTextView tvTabMaster = ViewBindings.findChildViewById(rootView, id);
            if (tvTabMaster == null) {
                break missingId;
            }

            id = R.id.tv_tab_personal;
            ShapeTextView tvTabPersonal = ViewBindings.findChildViewById(rootView, id);
            if (tvTabPersonal == null) {
                break missingId;
            }

            id = R.id.vp_growth_plan;
            ViewPager2 vpGrowthPlan = ViewBindings.findChildViewById(rootView, id);
            if (vpGrowthPlan == null) {
                break missingId;
            }

            // rootView must be a LinearLayout or this cast throws ClassCastException.
            return new CptActivityGrowthPlanBinding((LinearLayout) rootView, rowGrowthPlanTabs,
                    titleBar, tvTabMaster, tvTabPersonal, vpGrowthPlan);
        }
        // getResourceName throws Resources.NotFoundException if id is unknown, so that exception
        // surfaces instead of the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
