/*
 * Holds typed references to the views of the cpt_item_growth_plan_stage_hof layout. It uses the
 * same field set, the same child IDs and the same lookup order as CptItemGrowthPlanStageBinding.
 * The inflate overloads build the tree and pass the root to bind. bind resolves nine children and
 * throws a NullPointerException naming the first missing ID. It then constructs the binding, with
 * the ShapeFrameLayout root stored in both rootView and contentLayout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemGrowthPlanStageHofBinding implements ViewBinding {
    /**
     * Root of the inflated layout; identical to contentLayout when created through bind.
     */
    @NonNull
    public final ShapeFrameLayout rootView;

    /**
     * Receives the cast root from bind, so it always equals rootView on that path.
     */
    @NonNull
    public final ShapeFrameLayout contentLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView doneImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ShapeTextView currentText;

    @NonNull
    public final TextView enText;

    @NonNull
    public final TextView rangeText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView valueLabelText;

    @NonNull
    public final TextView zhText;

    /**
     * Performs plain assignment with no validation, so direct callers are responsible for passing
     * matching views.
     */
    public CptItemGrowthPlanStageHofBinding(
            @NonNull ShapeFrameLayout rootView,
            @NonNull ShapeFrameLayout contentLayout,
            @NonNull ImageView badgeImage,
            @NonNull ImageView doneImage,
            @NonNull ImageView iconImage,
            @NonNull ShapeTextView currentText,
            @NonNull TextView enText,
            @NonNull TextView rangeText,
            @NonNull TextView valueText,
            @NonNull TextView valueLabelText,
            @NonNull TextView zhText
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.badgeImage = badgeImage;
        this.doneImage = doneImage;
        this.iconImage = iconImage;
        this.currentText = currentText;
        this.enText = enText;
        this.rangeText = rangeText;
        this.valueText = valueText;
        this.valueLabelText = valueLabelText;
        this.zhText = zhText;
    }

    /**
     * Gives the root as a ShapeFrameLayout without a cast, unlike getRoot.
     */
    @NonNull
    public ShapeFrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attachment, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static CptItemGrowthPlanStageHofBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemGrowthPlanStageHofBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only informs the layout params; addView below does the attaching, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.cpt_item_growth_plan_stage_hof, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup happens after any addView, so a layout missing a child can leave the root
        // attached when bind throws.
        return bind(root);
    }

    @NonNull
    public static CptItemGrowthPlanStageHofBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a ShapeFrameLayout fails with ClassCastException
        // before any ID is checked.
        ShapeFrameLayout contentLayout = (ShapeFrameLayout) rootView;

        // findChildViewById searches the root's descendants. The checks run in declaration order,
        // so with iv_stage_icon and tv_stage_value both missing, only iv_stage_icon is reported.
        int id = R.id.iv_stage_badge;
        ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
        if (badgeImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.iv_stage_done;
        ImageView doneImage = ViewBindings.findChildViewById(rootView, id);
        if (doneImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.iv_stage_icon;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_stage_current;
        ShapeTextView currentText = ViewBindings.findChildViewById(rootView, id);
        if (currentText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_stage_en;
        TextView enText = ViewBindings.findChildViewById(rootView, id);
        if (enText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_stage_range;
        TextView rangeText = ViewBindings.findChildViewById(rootView, id);
        if (rangeText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_stage_value;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_stage_value_label;
        TextView valueLabelText = ViewBindings.findChildViewById(rootView, id);
        if (valueLabelText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_stage_zh;
        TextView zhText = ViewBindings.findChildViewById(rootView, id);
        if (zhText == null) {
            throw missingId(rootView, id);
        }

        return new CptItemGrowthPlanStageHofBinding(
                contentLayout,
                contentLayout,
                badgeImage,
                doneImage,
                iconImage,
                currentText,
                enText,
                rangeText,
                valueText,
                valueLabelText,
                zhText
        );
    }

    /**
     * Builds the exception for the caller to throw, and resolves the ID to its resource name so
     * the message is readable.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + missingId);
    }
}
