/*
 * Holds direct references to the views of the claim-history item layout, so callers can fill them
 * without repeated id lookups. Either inflate overload creates the view tree and passes its root
 * to bind, and bind can also be used on a root inflated elsewhere. bind looks up seventeen
 * children by id and hands them to the constructor. The first lookup that finds nothing ends the
 * sequence with a NullPointerException naming that id, so a binding that is returned has every
 * field non-null. The root must be a ShapeLinearLayout, because bind casts it to that type.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemGrowthPlanClaimHistoryBinding implements ViewBinding {
    /**
     * Typed as ShapeLinearLayout rather than View, matching the cast in bind and the narrowed
     * return type of getRoot.
     */
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final LinearLayout actualRow;

    @NonNull
    public final TextView actualText;

    /**
     * Unlike the other texts this is a ShapeTextView, and the looked-up view is assigned to that
     * type. A different view class at tv_history_audit therefore fails with ClassCastException
     * rather than the missing-view message.
     */
    @NonNull
    public final ShapeTextView auditText;

    @NonNull
    public final LinearLayout copyRow;

    @NonNull
    public final ImageView copyIcon;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final LinearLayout discountRow;

    @NonNull
    public final TextView expressText;

    @NonNull
    public final LinearLayout expressRow;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView logisticsText;

    @NonNull
    public final LinearLayout logisticsRow;

    @NonNull
    public final TextView metaText;

    @NonNull
    public final ImageView prizeIcon;

    @NonNull
    public final TextView prizeText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout valueRow;

    /**
     * Parameters run icons, rows, then texts, not in field-declaration order. Many share the type
     * TextView or LinearLayout, so the argument order in bind must match this list exactly; a swap
     * would compile and wire views to the wrong fields.
     */
    public CptItemGrowthPlanClaimHistoryBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ImageView copyIcon, @NonNull ImageView prizeIcon,
            @NonNull LinearLayout actualRow, @NonNull LinearLayout copyRow,
            @NonNull LinearLayout discountRow, @NonNull LinearLayout expressRow,
            @NonNull LinearLayout logisticsRow, @NonNull LinearLayout valueRow,
            @NonNull TextView actualText, @NonNull ShapeTextView auditText,
            @NonNull TextView discountText, @NonNull TextView expressText,
            @NonNull TextView levelText, @NonNull TextView logisticsText,
            @NonNull TextView metaText, @NonNull TextView prizeText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.copyIcon = copyIcon;
        this.prizeIcon = prizeIcon;
        this.actualRow = actualRow;
        this.copyRow = copyRow;
        this.discountRow = discountRow;
        this.expressRow = expressRow;
        this.logisticsRow = logisticsRow;
        this.valueRow = valueRow;
        this.actualText = actualText;
        this.auditText = auditText;
        this.discountText = discountText;
        this.expressText = expressText;
        this.levelText = levelText;
        this.logisticsText = logisticsText;
        this.metaText = metaText;
        this.prizeText = prizeText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has nothing to build LayoutParams from, so the root's layout
     * attributes from XML are not applied and the view is attached nowhere.
     */
    @NonNull
    public static CptItemGrowthPlanClaimHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToRoot false, so it only supplies LayoutParams
     * for the root; attaching, when asked, happens afterwards through addView. A true
     * attachToParent therefore needs a non-null parent. Binding runs after attaching, so a missing
     * id throws with the view already added.
     */
    @NonNull
    public static CptItemGrowthPlanClaimHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cpt_item_growth_plan_claim_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is found with ViewBindings.findChildViewById, which searches below rootView. id
     * is reassigned before every lookup so that, after a break, it holds the one that failed.
     */
    @NonNull
    public static CptItemGrowthPlanClaimHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow alphabetical id order, so when several views are absent only the
            // first in that order is reported. For example, if tv_history_audit and
            // tv_history_meta were both missing, the message would name tv_history_audit.
            id = R.id.iv_history_copy;
            ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
            if (copyIcon == null) {
                break missingId;
            }

            id = R.id.iv_history_prize;
            ImageView prizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (prizeIcon == null) {
                break missingId;
            }

            id = R.id.row_history_actual;
            LinearLayout actualRow = ViewBindings.findChildViewById(rootView, id);
            if (actualRow == null) {
                break missingId;
            }

            id = R.id.row_history_copy;
            LinearLayout copyRow = ViewBindings.findChildViewById(rootView, id);
            if (copyRow == null) {
                break missingId;
            }

            id = R.id.row_history_discount;
            LinearLayout discountRow = ViewBindings.findChildViewById(rootView, id);
            if (discountRow == null) {
                break missingId;
            }

            id = R.id.row_history_express;
            LinearLayout expressRow = ViewBindings.findChildViewById(rootView, id);
            if (expressRow == null) {
                break missingId;
            }

            id = R.id.row_history_logistics;
            LinearLayout logisticsRow = ViewBindings.findChildViewById(rootView, id);
            if (logisticsRow == null) {
                break missingId;
            }

            id = R.id.row_history_value;
            LinearLayout valueRow = ViewBindings.findChildViewById(rootView, id);
            if (valueRow == null) {
                break missingId;
            }

            id = R.id.tv_history_actual;
            TextView actualText = ViewBindings.findChildViewById(rootView, id);
            if (actualText == null) {
                break missingId;
            }

            id = R.id.tv_history_audit;
            ShapeTextView auditText = ViewBindings.findChildViewById(rootView, id);
            if (auditText == null) {
                break missingId;
            }

            id = R.id.tv_history_discount;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.tv_history_express;
            TextView expressText = ViewBindings.findChildViewById(rootView, id);
            if (expressText == null) {
                break missingId;
            }

            id = R.id.tv_history_level;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.tv_history_logistics;
            TextView logisticsText = ViewBindings.findChildViewById(rootView, id);
            if (logisticsText == null) {
                break missingId;
            }

            id = R.id.tv_history_meta;
            TextView metaText = ViewBindings.findChildViewById(rootView, id);
            if (metaText == null) {
                break missingId;
            }

            id = R.id.tv_history_prize;
            TextView prizeText = ViewBindings.findChildViewById(rootView, id);
            if (prizeText == null) {
                break missingId;
            }

            id = R.id.tv_history_value;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded. A root of another class fails
            // this cast with ClassCastException instead of the missing-view message.
            return new CptItemGrowthPlanClaimHistoryBinding((ShapeLinearLayout) rootView, copyIcon,
                prizeIcon, actualRow, copyRow, discountRow, expressRow, logisticsRow, valueRow,
                actualText, auditText, discountText, expressText, levelText, logisticsText,
                metaText, prizeText, valueText);
        }
        // Reached only through a break, so id is the one whose lookup returned null.
        // getResourceName turns it into the package:type/name form used in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
