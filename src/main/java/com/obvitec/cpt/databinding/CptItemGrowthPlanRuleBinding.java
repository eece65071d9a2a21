/*
 * Binds the rule item layout, a LinearLayout root with an icon, title and body texts, and a
 * divider view, so a rule entry can be filled through fields instead of id lookups. bind verifies
 * that all four children exist and reports the first absent id by name.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemGrowthPlanRuleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Bound as a plain View, so any view class at v_rule_divider is accepted.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    /**
     * bodyText and titleText are both TextView, so their order here and in the bind call is what
     * keeps them apart. The compiler cannot catch a swap.
     */
    public CptItemGrowthPlanRuleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iconImage, @NonNull TextView bodyText,
            @NonNull TextView titleText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.bodyText = bodyText;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptItemGrowthPlanRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the parent, if given, only supplies LayoutParams for the root.
     * With true, a non-null parent is required because addView is called on it after inflation.
     */
    @NonNull
    public static CptItemGrowthPlanRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cpt_item_growth_plan_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemGrowthPlanRuleBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves its id in id and breaks out. The message built below therefore
        // names exactly the view that was not found, checked in the order icon, body, title,
        // divider.
        missingId: {
            id = R.id.iv_rule_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tv_rule_body;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.tv_rule_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_rule_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            return new CptItemGrowthPlanRuleBinding((LinearLayout) rootView, iconImage, bodyText,
                titleText, dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
