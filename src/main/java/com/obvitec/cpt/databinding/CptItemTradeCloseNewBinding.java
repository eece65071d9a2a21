/*
 * Holds typed references to every view of the cpt_item_trade_close_new layout. Compared with
 * CptItemTradeCloseBinding, it drops the pair description, adds a top open-time view, a ticket id
 * view and a line container, and holds direction as a ShapeTextView. inflate builds the layout and
 * passes the new root to bind, and bind can also be called on a root inflated elsewhere. bind
 * checks seventeen child ids in a fixed order and throws at the first absent one; otherwise it
 * constructs the binding, whose fields are then fixed.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * One instance belongs to one inflated root; the fields are set once, and each is non-null when
 * the instance comes from bind.
 */
public final class CptItemTradeCloseNewBinding implements ViewBinding {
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

    /**
     * A ShapeTextView rather than the plain TextView that CptItemTradeCloseBinding uses for
     * direction, so code handling both layouts must not assume a single type.
     */
    @NonNull
    public final ShapeTextView itemDirection;

    @NonNull
    public final TextView itemFee;

    @NonNull
    public final TextView itemInterest;

    @NonNull
    public final TextView itemOpenTime;

    /**
     * A second open-time view, bound separately from itemOpenTime; the layout must contain both.
     */
    @NonNull
    public final TextView itemOpenTimeTop;

    @NonNull
    public final TextView itemProfitLoss;

    @NonNull
    public final TextView itemStopLoss;

    @NonNull
    public final TextView itemStopProfit;

    @NonNull
    public final TextView itemTicketId;

    @NonNull
    public final TextView itemTradingpairName;

    /**
     * A LinearLayout container found by id, distinct from the plain View held in dividerLine.
     */
    @NonNull
    public final LinearLayout line;

    /**
     * Arguments are positional and most share the TextView type, so swapping two still compiles
     * but silently binds the wrong view; bind passes them in field order.
     */
    public CptItemTradeCloseNewBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeLinearLayout detailLayout, @NonNull View dividerLine,
            @NonNull TextView itemAmount, @NonNull TextView itemCloseTime,
            @NonNull TextView itemCost, @NonNull TextView itemCurrentPrice,
            @NonNull ShapeTextView itemDirection, @NonNull TextView itemFee,
            @NonNull TextView itemInterest, @NonNull TextView itemOpenTime,
            @NonNull TextView itemOpenTimeTop, @NonNull TextView itemProfitLoss,
            @NonNull TextView itemStopLoss, @NonNull TextView itemStopProfit,
            @NonNull TextView itemTicketId, @NonNull TextView itemTradingpairName,
            @NonNull LinearLayout line) {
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
        this.itemOpenTimeTop = itemOpenTimeTop;
        this.itemProfitLoss = itemProfitLoss;
        this.itemStopLoss = itemStopLoss;
        this.itemStopProfit = itemStopProfit;
        this.itemTicketId = itemTicketId;
        this.itemTradingpairName = itemTradingpairName;
        this.line = line;
    }

    /**
     * Returns the root already typed as ShapeLinearLayout; getRoot returns the same object as a
     * View.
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
     * Inflates without a parent, so there is nothing to build the root's layout params from and
     * its layout_ attributes are ignored.
     */
    @NonNull
    public static CptItemTradeCloseNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemTradeCloseNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed regardless of attachToParent, so inflate returns the item root rather
        // than the parent; parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.cpt_item_trade_close_new, parent, false);
        // Manual attachment needs a non-null parent; with a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemTradeCloseNewBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so the failure path after the block can name it.
        int id;
        // A break leaves the block with id set to the failed lookup, while reaching the return
        // means every view was found. Example: if only line is absent, sixteen lookups succeed, id
        // is R.id.line when the break fires, and the exception names line.
        missingId: {
            id = R.id.detail_layout;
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
            // findChildViewById is generic, so the cast to ShapeTextView happens at this
            // assignment; a view with this id of another type throws ClassCastException instead of
            // taking the missing-id path.
            ShapeTextView itemDirection = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.item_open_time_top;
            TextView itemOpenTimeTop = ViewBindings.findChildViewById(rootView, id);
            if (itemOpenTimeTop == null) {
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

            id = R.id.item_ticketid;
            TextView itemTicketId = ViewBindings.findChildViewById(rootView, id);
            if (itemTicketId == null) {
                break missingId;
            }

            id = R.id.item_tradingpair_name;
            TextView itemTradingpairName = ViewBindings.findChildViewById(rootView, id);
            if (itemTradingpairName == null) {
                break missingId;
            }

            id = R.id.line;
            LinearLayout line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The root cast comes last, after every lookup, so a wrong root type shows up as
            // ClassCastException only when all children exist.
            return new CptItemTradeCloseNewBinding((ShapeLinearLayout) rootView, detailLayout,
                    dividerLine, itemAmount, itemCloseTime, itemCost, itemCurrentPrice,
                    itemDirection, itemFee, itemInterest, itemOpenTime, itemOpenTimeTop,
                    itemProfitLoss, itemStopLoss, itemStopProfit, itemTicketId,
                    itemTradingpairName, line);
        }
        // Converts the id to its full resource name; only the first missing id is ever reported,
        // and bind never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
