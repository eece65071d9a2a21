/*
 * Holds typed references to every view of the cpt_item_trade_close layout, so code that fills this
 * item does not repeat id lookups. An instance comes either from inflate, which builds the layout
 * and hands the new root to bind, or from calling bind on a root that is already inflated. bind
 * resolves fifteen child ids in a fixed order and stops at the first absent one with an exception
 * naming it. Otherwise it passes all the views, with the root, to the constructor, and the fields
 * never change afterwards.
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

/**
 * The binding keeps references only; it does not follow later changes to the view tree, such as a
 * child being replaced.
 */
public final class CptItemTradeCloseBinding implements ViewBinding {
    /**
     * The item's root; bind gets it by casting the view it was given, not by looking up an id.
     */
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeLinearLayout detailLayout;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView itemAmount;

    @NonNull
    public final TextView itemCloseTime;

    @NonNull
    public final TextView itemCost;

    @NonNull
    public final TextView itemCurrentPrice;

    @NonNull
    public final TextView itemDirection;

    @NonNull
    public final TextView itemFee;

    @NonNull
    public final TextView itemInterest;

    @NonNull
    public final TextView itemOpenTime;

    @NonNull
    public final TextView itemProfitLoss;

    @NonNull
    public final TextView itemStopLoss;

    @NonNull
    public final TextView itemStopProfit;

    @NonNull
    public final TextView itemTradingpairDesc;

    @NonNull
    public final TextView itemTradingpairName;

    public CptItemTradeCloseBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeLinearLayout detailLayout, @NonNull View dividerLine,
            @NonNull TextView itemAmount, @NonNull TextView itemCloseTime,
            @NonNull TextView itemCost, @NonNull TextView itemCurrentPrice,
            @NonNull TextView itemDirection, @NonNull TextView itemFee,
            @NonNull TextView itemInterest, @NonNull TextView itemOpenTime,
            @NonNull TextView itemProfitLoss, @NonNull TextView itemStopLoss,
            @NonNull TextView itemStopProfit, @NonNull TextView itemTradingpairDesc,
            @NonNull TextView itemTradingpairName) {
        this.rootView = rootView;
        this.detailLayout = detailLayout;
        this.dividerLine = dividerLine;
        this.itemAmount = itemAmount;
        this.itemCloseTime = itemCloseTime;
        this.itemCost = itemCost;
        this.itemCurrentPrice = itemCurrentPrice;
        this.itemDirection = itemDirection;
        this.itemFee = itemFee;
        this.itemInterest = itemInterest;
        this.itemOpenTime = itemOpenTime;
        this.itemProfitLoss = itemProfitLoss;
        this.itemStopLoss = itemStopLoss;
        this.itemStopProfit = itemStopProfit;
        this.itemTradingpairDesc = itemTradingpairDesc;
        this.itemTradingpairName = itemTradingpairName;
    }

    /**
     * Returns the same object as getRoot, typed as ShapeLinearLayout so callers can use that
     * class's own methods without a cast.
     */
    @NonNull
    public ShapeLinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater cannot build layout params for the root, so the root's
     * layout_ attributes are dropped; use the three-argument form when the container is known.
     */
    @NonNull
    public static CptItemTradeCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemTradeCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, but passing parent still yields matching layout params. The
        // call also returns the item root rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.cpt_item_trade_close, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException, so a
        // parent is required whenever attachment is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemTradeCloseBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Each step assigns id, looks the view up and breaks out on null; full success returns
        // from inside the block, so code after it runs only for a missing view. Example: with
        // item_fee absent, seven lookups succeed, id becomes R.id.item_fee, the break skips the
        // last seven lookups, and the exception names item_fee.
        missingId: {
            id = R.id.detail_layout;
            // findChildViewById searches the views below rootView and yields null when none of
            // them carries the id.
            ShapeLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.item_amount;
            TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
            if (itemAmount == null) {
                break missingId;
            }

            id = R.id.item_close_time;
            TextView itemCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (itemCloseTime == null) {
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
            TextView itemDirection = ViewBindings.findChildViewById(rootView, id);
            if (itemDirection == null) {
                break missingId;
            }

            id = R.id.item_fee;
            TextView itemFee = ViewBindings.findChildViewById(rootView, id);
            if (itemFee == null) {
                break missingId;
            }

            id = R.id.item_interest;
            TextView itemInterest = ViewBindings.findChildViewById(rootView, id);
            if (itemInterest == null) {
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

            id = R.id.item_stop_loss;
            TextView itemStopLoss = ViewBindings.findChildViewById(rootView, id);
            if (itemStopLoss == null) {
                break missingId;
            }

            id = R.id.item_stop_profit;
            TextView itemStopProfit = ViewBindings.findChildViewById(rootView, id);
            if (itemStopProfit == null) {
                break missingId;
            }

            id = R.id.item_tradingpair_desc;
            TextView itemTradingpairDesc = ViewBindings.findChildViewById(rootView, id);
            if (itemTradingpairDesc == null) {
                break missingId;
            }

            id = R.id.item_tradingpair_name;
            TextView itemTradingpairName = ViewBindings.findChildViewById(rootView, id);
            if (itemTradingpairName == null) {
                break missingId;
            }

            // The cast runs only after every child is found, so a root of another type fails here
            // with ClassCastException rather than with a missing-id message.
            return new CptItemTradeCloseBinding((ShapeLinearLayout) rootView, detailLayout,
                    dividerLine, itemAmount, itemCloseTime, itemCost, itemCurrentPrice,
                    itemDirection, itemFee, itemInterest, itemOpenTime, itemProfitLoss,
                    itemStopLoss, itemStopProfit, itemTradingpairDesc, itemTradingpairName);
        }
        // Turns the numeric id into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent id is reported, even when several are missing, and bind never
        // returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
