/*
 * Holds typed references to the views of the cpt_item_growth_plan_stage layout so callers can
 * reach each child without repeated lookups. The inflate overloads build the view tree and pass
 * its root to bind. bind looks up nine child views by ID and throws a NullPointerException naming
 * the first one that is absent. It then hands every view to the constructor. The root is a
 * ShapeFrameLayout stored twice, as rootView and as contentLayout.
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

public final class CptItemGrowthPlanStageBinding implements ViewBinding {
    /**
     * Root of the inflated layout, and the same instance as contentLayout whenever bind built this
     * object.
     */
    @NonNull
    public final ShapeFrameLayout rootView;

    /**
     * bind passes the cast root for both this and rootView, so the two fields never differ after
     * bind.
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
     * Only stores references and does no lookup or checking, so a direct caller must supply views
     * from one tree.
     */
    public CptItemGrowthPlanStageBinding(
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
     * Returns the root with its concrete ShapeFrameLayout type, where getRoot widens it to View.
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
     * Inflates without a parent, so the root gets no container layout params and stays detached.
     */
    @NonNull
    public static CptItemGrowthPlanStageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemGrowthPlanStageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // deferred to the addView below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.cpt_item_growth_plan_stage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so a missing child ID throws while the root may already be
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static CptItemGrowthPlanStageBinding bind(@NonNull View rootView) {
        // The root doubles as the content layout; a root of another type throws ClassCastException
        // before any child lookup.
        ShapeFrameLayout contentLayout = (ShapeFrameLayout) rootView;

        // Children are checked in a fixed order and the first null ends bind. For example, if
        // iv_stage_done and tv_stage_zh were both absent, the message would name iv_stage_done
        // only.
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

        return new CptItemGrowthPlanStageBinding(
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
     * Returns rather than throws, so each call site writes throw and the branch visibly ends.
     * getResourceName turns the numeric ID into its full resource name for the message.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + missingId);
    }
}
