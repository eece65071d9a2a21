/*
 * Binds the views of the L1 line item layout: a LinearLayout root holding a FrameLayout, four text
 * views and two plain views. The inflate overloads create the layout and delegate to bind, which
 * resolves the seven children by id. bind stops at the first one absent; otherwise it builds an
 * instance whose fields are all non-null. Code that inflates the layout itself can call bind
 * directly.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemGrowthPlanL1LineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView accountText;

    /**
     * fillView and thresholdView are bound as plain View, so any view class the layout places at
     * v_l1_fill or v_l1_threshold passes the lookup. Only the View API is reachable through these
     * fields.
     */
    @NonNull
    public final View fillView;

    @NonNull
    public final TextView lotsText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView ratioText;

    @NonNull
    public final FrameLayout trackLayout;

    @NonNull
    public final View thresholdView;

    /**
     * The track layout comes first in the parameter list, though its field is declared near the
     * end. bind passes arguments in this exact order. Swapping two of the four TextView arguments
     * would still compile but show data in the wrong view.
     */
    public CptItemGrowthPlanL1LineBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout trackLayout, @NonNull TextView accountText,
            @NonNull TextView lotsText, @NonNull TextView nameText, @NonNull TextView ratioText,
            @NonNull View fillView, @NonNull View thresholdView) {
        this.rootView = rootView;
        this.trackLayout = trackLayout;
        this.accountText = accountText;
        this.lotsText = lotsText;
        this.nameText = nameText;
        this.ratioText = ratioText;
        this.fillView = fillView;
        this.thresholdView = thresholdView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptItemGrowthPlanL1LineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent. Otherwise the parent only lends its
     * LayoutParams type to the inflated root, which stays detached.
     */
    @NonNull
    public static CptItemGrowthPlanL1LineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cpt_item_growth_plan_l1_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemGrowthPlanL1LineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go in alphabetical id order, fl_ before tv_ before v_. With several views
            // missing, the exception names the earliest in that order, for example tv_l1_lots
            // ahead of v_l1_fill.
            id = R.id.fl_l1_track;
            FrameLayout trackLayout = ViewBindings.findChildViewById(rootView, id);
            if (trackLayout == null) {
                break missingId;
            }

            id = R.id.tv_l1_account;
            TextView accountText = ViewBindings.findChildViewById(rootView, id);
            if (accountText == null) {
                break missingId;
            }

            id = R.id.tv_l1_lots;
            TextView lotsText = ViewBindings.findChildViewById(rootView, id);
            if (lotsText == null) {
                break missingId;
            }

            id = R.id.tv_l1_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_l1_ratio;
            TextView ratioText = ViewBindings.findChildViewById(rootView, id);
            if (ratioText == null) {
                break missingId;
            }

            id = R.id.v_l1_fill;
            View fillView = ViewBindings.findChildViewById(rootView, id);
            if (fillView == null) {
                break missingId;
            }

            id = R.id.v_l1_threshold;
            View thresholdView = ViewBindings.findChildViewById(rootView, id);
            if (thresholdView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException instead of
            // the missing-view message.
            return new CptItemGrowthPlanL1LineBinding((LinearLayout) rootView, trackLayout,
                accountText, lotsText, nameText, ratioText, fillView, thresholdView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
