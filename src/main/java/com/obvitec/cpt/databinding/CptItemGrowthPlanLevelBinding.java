/*
 * Gives typed access to the eighteen child views of the level item layout, whose root is a
 * ShapeLinearLayout. The inflate overloads only create the view tree and hand it to bind. Only
 * bind checks that every expected id exists under the root. Six children are ShapeTextView rather
 * than plain TextView, so the layout must use that class at those ids for binding to succeed.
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

public final class CptItemGrowthPlanLevelBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * The action, cancel and reason buttons are ShapeTextView, so callers reach them as that type
     * without a cast. A layout using another class at their ids fails with ClassCastException
     * during bind.
     */
    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final LinearLayout actionsRow;

    @NonNull
    public final TextView boostText;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final TextView conditionTitleText;

    @NonNull
    public final ShapeTextView currentText;

    @NonNull
    public final TextView depositLabelText;

    @NonNull
    public final TextView depositText;

    /**
     * benefitGroup and actionsRow are plain LinearLayouts. Like every other child they must exist
     * in the layout, or bind throws.
     */
    @NonNull
    public final LinearLayout benefitGroup;

    @NonNull
    public final TextView lotsLabelText;

    @NonNull
    public final TextView lotsText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView prizeIcon;

    @NonNull
    public final TextView prizeText;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final ShapeTextView reasonButton;

    @NonNull
    public final ShapeTextView stageText;

    @NonNull
    public final ShapeTextView statusText;

    /**
     * Parameter order follows the lookup order in bind rather than the field declarations. Nine
     * parameters are TextView and six are ShapeTextView, which can also be passed where a TextView
     * is expected. A transposed argument in bind would therefore still compile, so any reordering
     * here must be mirrored there.
     */
    public CptItemGrowthPlanLevelBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeTextView actionButton, @NonNull ShapeTextView cancelButton,
            @NonNull ShapeTextView reasonButton, @NonNull LinearLayout benefitGroup,
            @NonNull ImageView prizeIcon, @NonNull LinearLayout actionsRow,
            @NonNull TextView boostText, @NonNull TextView conditionTitleText,
            @NonNull ShapeTextView currentText, @NonNull TextView depositText,
            @NonNull TextView depositLabelText, @NonNull TextView lotsText,
            @NonNull TextView lotsLabelText, @NonNull TextView nameText,
            @NonNull TextView prizeText, @NonNull TextView rewardText,
            @NonNull ShapeTextView stageText, @NonNull ShapeTextView statusText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.reasonButton = reasonButton;
        this.benefitGroup = benefitGroup;
        this.prizeIcon = prizeIcon;
        this.actionsRow = actionsRow;
        this.boostText = boostText;
        this.conditionTitleText = conditionTitleText;
        this.currentText = currentText;
        this.depositText = depositText;
        this.depositLabelText = depositLabelText;
        this.lotsText = lotsText;
        this.lotsLabelText = lotsLabelText;
        this.nameText = nameText;
        this.prizeText = prizeText;
        this.rewardText = rewardText;
        this.stageText = stageText;
        this.statusText = statusText;
    }

    /**
     * The narrowed return type lets callers use the root as a ShapeLinearLayout without casting.
     */
    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptItemGrowthPlanLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it after
     * inflating with attachToRoot false.
     */
    @NonNull
    public static CptItemGrowthPlanLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cpt_item_growth_plan_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated root of this layout. Each child is found below rootView with
     * ViewBindings.findChildViewById, and id is set before each search so that a failure can be
     * reported by name.
     */
    @NonNull
    public static CptItemGrowthPlanLevelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow alphabetical id order: btn_, group_, iv_, row_, then tv_. If both
            // btn_level_reason and tv_level_status were absent, only btn_level_reason would appear
            // in the exception.
            id = R.id.btn_level_action;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.btn_level_cancel;
            ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btn_level_reason;
            ShapeTextView reasonButton = ViewBindings.findChildViewById(rootView, id);
            if (reasonButton == null) {
                break missingId;
            }

            id = R.id.group_level_benefit;
            LinearLayout benefitGroup = ViewBindings.findChildViewById(rootView, id);
            if (benefitGroup == null) {
                break missingId;
            }

            id = R.id.iv_level_prize;
            ImageView prizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (prizeIcon == null) {
                break missingId;
            }

            id = R.id.row_level_actions;
            LinearLayout actionsRow = ViewBindings.findChildViewById(rootView, id);
            if (actionsRow == null) {
                break missingId;
            }

            id = R.id.tv_level_boost;
            TextView boostText = ViewBindings.findChildViewById(rootView, id);
            if (boostText == null) {
                break missingId;
            }

            id = R.id.tv_level_condition_title;
            TextView conditionTitleText = ViewBindings.findChildViewById(rootView, id);
            if (conditionTitleText == null) {
                break missingId;
            }

            id = R.id.tv_level_current;
            ShapeTextView currentText = ViewBindings.findChildViewById(rootView, id);
            if (currentText == null) {
                break missingId;
            }

            id = R.id.tv_level_deposit;
            TextView depositText = ViewBindings.findChildViewById(rootView, id);
            if (depositText == null) {
                break missingId;
            }

            // tv_level_deposit is checked just before tv_level_deposit_label. The order affects
            // only which id the exception names when both are missing.
            id = R.id.tv_level_deposit_label;
            TextView depositLabelText = ViewBindings.findChildViewById(rootView, id);
            if (depositLabelText == null) {
                break missingId;
            }

            id = R.id.tv_level_lots;
            TextView lotsText = ViewBindings.findChildViewById(rootView, id);
            if (lotsText == null) {
                break missingId;
            }

            id = R.id.tv_level_lots_label;
            TextView lotsLabelText = ViewBindings.findChildViewById(rootView, id);
            if (lotsLabelText == null) {
                break missingId;
            }

            id = R.id.tv_level_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_level_prize;
            TextView prizeText = ViewBindings.findChildViewById(rootView, id);
            if (prizeText == null) {
                break missingId;
            }

            id = R.id.tv_level_reward;
            TextView rewardText = ViewBindings.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            id = R.id.tv_level_stage;
            ShapeTextView stageText = ViewBindings.findChildViewById(rootView, id);
            if (stageText == null) {
                break missingId;
            }

            id = R.id.tv_level_status;
            ShapeTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // All eighteen lookups succeeded by this point. A root that is not a ShapeLinearLayout
            // still fails here with ClassCastException.
            return new CptItemGrowthPlanLevelBinding((ShapeLinearLayout) rootView, actionButton,
                cancelButton, reasonButton, benefitGroup, prizeIcon, actionsRow, boostText,
                conditionTitleText, currentText, depositText, depositLabelText, lotsText,
                lotsLabelText, nameText, prizeText, rewardText, stageText, statusText);
        }
        // Only a break reaches this line, so id names the view whose lookup returned null,
        // converted to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
