/*
 * Binds the three text views of the KPI item layout, whose root is a ShapeLinearLayout. The layout
 * is either inflated here or supplied already inflated, and each child id is checked before the
 * binding is built.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class CptItemGrowthPlanKpiBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView subText;

    @NonNull
    public final TextView valueText;

    /**
     * All three children are TextView, so the argument order label, sub, value in bind is the only
     * thing tying each field to its own view. A swap there would compile silently.
     */
    public CptItemGrowthPlanKpiBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull TextView labelText, @NonNull TextView subText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.subText = subText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptItemGrowthPlanKpiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing the parent with attachToRoot false lets the inflater apply the root's XML layout
     * parameters without adding it. A true attachToParent needs a non-null parent for the addView
     * call.
     */
    @NonNull
    public static CptItemGrowthPlanKpiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cpt_item_growth_plan_kpi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemGrowthPlanKpiBinding bind(@NonNull View rootView) {
        int id;
        // Checks run label, sub, value. The first null breaks out with id still pointing at that
        // view, and the code after the block turns it into a resource name for the exception text.
        missingId: {
            id = R.id.tv_kpi_label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tv_kpi_sub;
            TextView subText = ViewBindings.findChildViewById(rootView, id);
            if (subText == null) {
                break missingId;
            }

            id = R.id.tv_kpi_value;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new CptItemGrowthPlanKpiBinding((ShapeLinearLayout) rootView, labelText, subText,
                valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
