/*
 * Binds the row layout R.layout.cpt_item_trade_hold_v to typed view fields. inflate builds the
 * tree and hands its root to bind, which looks up thirteen child views by id and passes them,
 * together with the root, to the constructor. The root is stored twice, as rootLayout and as
 * rootContainer, so both fields and getRoot refer to one object. A child missing from the layout
 * makes bind throw a NullPointerException naming the first absent id in lookup order.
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

import com.obvitec.cpt.R;

public final class CptItemTradeHoldVBinding implements ViewBinding {

    /** The root view for this layout. */
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout rootLayout;

    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout detailLayout;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it is the same object as
     * rootLayout.
     */
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout rootContainer;

    @NonNull
    public final TextView itemAmount;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView itemCloseAll;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView itemClosePart;

    @NonNull
    public final TextView itemCost;

    @NonNull
    public final TextView itemCurrentPrice;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView itemDirection;

    @NonNull
    public final TextView itemOpenTime;

    @NonNull
    public final TextView itemProfitLoss;

    @NonNull
    public final TextView itemProfitLossLabel;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView itemStopPlButton;

    /**
     * Looked up by R.id.item_ticket, a different id from the item_ticketid used by the other
     * hold-row binding in this package.
     */
    @NonNull
    public final TextView itemTicket;

    @NonNull
    public final TextView itemTradingpairName;

    @NonNull
    public static CptItemTradeHoldVBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemTradeHoldVBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's root, which bind needs;
        // with true it would return the parent instead. Any attach is done by hand below.
        View root = inflater.inflate(R.layout.cpt_item_trade_hold_v,
                parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes the root twice, first as rootLayout and third as rootContainer. bind passes the same
     * view in both places; a direct caller that passes different views would get getRoot and
     * getRootLayout following the first one only.
     */
    public CptItemTradeHoldVBinding(
            @NonNull com.hjq.shape.layout.ShapeLinearLayout rootLayout,
            @NonNull com.hjq.shape.layout.ShapeLinearLayout detailLayout,
            @NonNull com.hjq.shape.layout.ShapeLinearLayout rootContainer,
            @NonNull TextView itemAmount,
            @NonNull com.hjq.shape.view.ShapeTextView itemCloseAll,
            @NonNull com.hjq.shape.view.ShapeTextView itemClosePart,
            @NonNull TextView itemCost,
            @NonNull TextView itemCurrentPrice,
            @NonNull com.hjq.shape.view.ShapeTextView itemDirection,
            @NonNull TextView itemOpenTime,
            @NonNull TextView itemProfitLoss,
            @NonNull TextView itemProfitLossLabel,
            @NonNull com.hjq.shape.view.ShapeTextView itemStopPlButton,
            @NonNull TextView itemTicket,
            @NonNull TextView itemTradingpairName) {
        this.rootLayout = rootLayout;
        this.detailLayout = detailLayout;
        this.rootContainer = rootContainer;
        this.itemAmount = itemAmount;
        this.itemCloseAll = itemCloseAll;
        this.itemClosePart = itemClosePart;
        this.itemCost = itemCost;
        this.itemCurrentPrice = itemCurrentPrice;
        this.itemDirection = itemDirection;
        this.itemOpenTime = itemOpenTime;
        this.itemProfitLoss = itemProfitLoss;
        this.itemProfitLossLabel = itemProfitLossLabel;
        this.itemStopPlButton = itemStopPlButton;
        this.itemTicket = itemTicket;
        this.itemTradingpairName = itemTradingpairName;
    }

    @NonNull
    public static CptItemTradeHoldVBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the error below names the missing view.
        int id;
        // Each failed check breaks out to the single error path after the block; only a full
        // success returns from inside it.
        missingId:
        {
            id = R.id.detail_layout;
            com.hjq.shape.layout.ShapeLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            // The cast comes after the first lookup and before the rest. For example, if
            // detail_layout is missing, the NullPointerException wins; if it is present and the
            // root is not a ShapeLinearLayout, a ClassCastException is thrown before the remaining
            // ids are checked.
            com.hjq.shape.layout.ShapeLinearLayout rootContainer = (com.hjq.shape.layout.ShapeLinearLayout) rootView;

            id = R.id.item_amount;
            TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
            if (itemAmount == null) {
                break missingId;
            }

            id = R.id.item_close_all;
            com.hjq.shape.view.ShapeTextView itemCloseAll = ViewBindings.findChildViewById(rootView, id);
            if (itemCloseAll == null) {
                break missingId;
            }

            id = R.id.item_close_part;
            com.hjq.shape.view.ShapeTextView itemClosePart = ViewBindings.findChildViewById(rootView, id);
            if (itemClosePart == null) {
                break missingId;
            }

            id = R.id.item_cost;
            TextView itemCost = ViewBindings.findChildViewById(rootView, id);
            if (itemCost == null) {
                break missingId;
            }

            id = R.id.item_current_price;
            TextView itemCurrentPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemCurrentPrice == null) {
                break missingId;
            }

            id = R.id.item_direction;
            com.hjq.shape.view.ShapeTextView itemDirection = ViewBindings.findChildViewById(rootView, id);
            if (itemDirection == null) {
                break missingId;
            }

            id = R.id.item_open_time;
            TextView itemOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (itemOpenTime == null) {
                break missingId;
            }

            id = R.id.item_profit_loss;
            TextView itemProfitLoss = ViewBindings.findChildViewById(rootView, id);
            if (itemProfitLoss == null) {
                break missingId;
            }

            id = R.id.item_profit_loss_label;
            TextView itemProfitLossLabel = ViewBindings.findChildViewById(rootView, id);
            if (itemProfitLossLabel == null) {
                break missingId;
            }

            id = R.id.item_stop_pl_button;
            com.hjq.shape.view.ShapeTextView itemStopPlButton = ViewBindings.findChildViewById(rootView, id);
            if (itemStopPlButton == null) {
                break missingId;
            }

            id = R.id.item_ticket;
            TextView itemTicket = ViewBindings.findChildViewById(rootView, id);
            if (itemTicket == null) {
                break missingId;
            }

            id = R.id.item_tradingpair_name;
            TextView itemTradingpairName = ViewBindings.findChildViewById(rootView, id);
            if (itemTradingpairName == null) {
                break missingId;
            }

            // rootContainer fills both the first and third arguments, which is what makes
            // rootLayout and rootContainer the same view.
            return new CptItemTradeHoldVBinding(rootContainer, detailLayout,
                    rootContainer, itemAmount, itemCloseAll, itemClosePart, itemCost,
                    itemCurrentPrice, itemDirection, itemOpenTime, itemProfitLoss, itemProfitLossLabel, itemStopPlButton,
                    itemTicket, itemTradingpairName);
        }
        // id holds the id of the lookup that just failed, so the message names that view, for
        // example one ending in id/item_profit_loss_label.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same object as getRoot, typed as ShapeLinearLayout so callers need no cast.
     */
    @NonNull
    public com.hjq.shape.layout.ShapeLinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
