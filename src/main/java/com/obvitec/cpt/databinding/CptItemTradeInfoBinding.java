/*
 * Binds the small layout R.layout.cpt_item_trade_info. inflate creates it, and bind finds a
 * divider and three text views by id, then builds the binding around the root cast to
 * LinearLayout. A missing id ends bind with a NullPointerException naming it; a root that is not a
 * LinearLayout fails the cast only after all four lookups succeed.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

public final class CptItemTradeInfoBinding implements ViewBinding {

    /** The root view for this layout. */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View divider;

    /**
     * Field names drop the tv_ prefix of their ids: infoDuration comes from R.id.tv_info_duration,
     * and infoPrice and infoTrade follow the same pattern.
     */
    @NonNull
    public final TextView infoDuration;

    @NonNull
    public final TextView infoPrice;

    @NonNull
    public final TextView infoTrade;

    @NonNull
    public static CptItemTradeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemTradeInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind gets this layout's root rather than the parent;
        // the parent, if given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.cpt_item_trade_info,
                parent, false);
        // When attachToParent is true, parent must be non-null, because it receives addView
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CptItemTradeInfoBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull View divider,
            @NonNull TextView infoDuration,
            @NonNull TextView infoPrice,
            @NonNull TextView infoTrade) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.infoDuration = infoDuration;
        this.infoPrice = infoPrice;
        this.infoTrade = infoTrade;
    }

    @NonNull
    public static CptItemTradeInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the error below names the missing view.
        int id;
        // Lookups run in declaration order and the first null jumps past the block, so the divider
        // is reported before any missing text view.
        missingId:
        {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_info_duration;
            TextView infoDuration = ViewBindings.findChildViewById(rootView, id);
            if (infoDuration == null) {
                break missingId;
            }

            id = R.id.tv_info_price;
            TextView infoPrice = ViewBindings.findChildViewById(rootView, id);
            if (infoPrice == null) {
                break missingId;
            }

            id = R.id.tv_info_trade;
            TextView infoTrade = ViewBindings.findChildViewById(rootView, id);
            if (infoTrade == null) {
                break missingId;
            }

            // The root is cast last, after every child is found, so a wrong root class surfaces
            // only when the layout's ids are all present.
            return new CptItemTradeInfoBinding((LinearLayout) rootView, divider, infoDuration, infoPrice, infoTrade);
        }
        // Builds the message from the id of the lookup that failed, for example a name ending in
        // id/tv_info_price.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
