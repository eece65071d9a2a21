/*
 * Holds typed references to the views of the cpt_item_trade_close_v_new layout, which uses the
 * root itself as the container and adds a divider compared with CptItemTradeCloseVBinding. inflate
 * builds the layout and hands its root to bind, and bind can also be used on a root inflated
 * elsewhere. bind looks up the divider, casts the root to serve as the container, then resolves
 * eleven more ids and throws at the first absent one. Otherwise it builds a binding whose fields
 * are fixed.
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
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemTradeCloseVNewBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    /**
     * The only view here that CptItemTradeCloseVBinding lacks; bind requires it like every other
     * child.
     */
    @NonNull
    public final View dividerLine;

    /**
     * Set by bind to the root itself, so it is the same object as rootView.
     */
    @NonNull
    public final ShapeLinearLayout containerLayout;

    @NonNull
    public final TextView itemAmount;

    @NonNull
    public final TextView itemClosePrice;

    @NonNull
    public final TextView itemCloseTime;

    @NonNull
    public final TextView itemCommission;

    @NonNull
    public final TextView itemCost;

    @NonNull
    public final ShapeTextView itemDirection;

    @NonNull
    public final TextView itemInterest;

    @NonNull
    public final TextView itemOpenTime;

    @NonNull
    public final TextView itemProfitLossNet;

    @NonNull
    public final TextView itemTicket;

    @NonNull
    public final TextView itemTradingpairName;

    /**
     * Arguments are positional and many are TextView, so a swapped pair compiles but binds the
     * wrong view.
     */
    public CptItemTradeCloseVNewBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull View dividerLine, @NonNull ShapeLinearLayout containerLayout,
            @NonNull TextView itemAmount, @NonNull TextView itemClosePrice,
            @NonNull TextView itemCloseTime, @NonNull TextView itemCommission,
            @NonNull TextView itemCost, @NonNull ShapeTextView itemDirection,
            @NonNull TextView itemInterest, @NonNull TextView itemOpenTime,
            @NonNull TextView itemProfitLossNet, @NonNull TextView itemTicket,
            @NonNull TextView itemTradingpairName) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.containerLayout = containerLayout;
        this.itemAmount = itemAmount;
        this.itemClosePrice = itemClosePrice;
        this.itemCloseTime = itemCloseTime;
        this.itemCommission = itemCommission;
        this.itemCost = itemCost;
        this.itemDirection = itemDirection;
        this.itemInterest = itemInterest;
        this.itemOpenTime = itemOpenTime;
        this.itemProfitLossNet = itemProfitLossNet;
        this.itemTicket = itemTicket;
        this.itemTradingpairName = itemTradingpairName;
    }

    /**
     * Root typed as ShapeLinearLayout, the same object that getRoot returns as a View.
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
     * Inflating with no parent leaves the root's layout_ attributes unused, since no layout params
     * can be built for it.
     */
    @NonNull
    public static CptItemTradeCloseVNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemTradeCloseVNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the item root for bind; parent, if given, still
        // supplies layout params.
        View root = inflater.inflate(R.layout.cpt_item_trade_close_v_new, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemTradeCloseVNewBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the failure path can read the last id tried.
        int id;
        missingId: {
            // The divider is checked before the root cast, so with a missing divider and a root of
            // the wrong type, the missing-id exception comes first.
            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            // A root that is not a ShapeLinearLayout throws ClassCastException here, before any
            // text view is looked up.
            ShapeLinearLayout containerLayout = (ShapeLinearLayout) rootView;

            // Each step sets id, looks the view up and breaks on null. Example: with item_ticket
            // absent, the divider and nine views are found, id is R.id.item_ticket at the break,
            // and the exception names it.
            id = R.id.item_amount;
            TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
            if (itemAmount == null) {
                break missingId;
            }

            id = R.id.item_close_price;
            TextView itemClosePrice = ViewBindings.findChildViewById(rootView, id);
            if (itemClosePrice == null) {
                break missingId;
            }

            id = R.id.item_close_time;
            TextView itemCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (itemCloseTime == null) {
                break missingId;
            }

            id = R.id.item_commission;
            TextView itemCommission = ViewBindings.findChildViewById(rootView, id);
            if (itemCommission == null) {
                break missingId;
            }

            id = R.id.item_cost;
            TextView itemCost = ViewBindings.findChildViewById(rootView, id);
            if (itemCost == null) {
                break missingId;
            }

            // The generic lookup casts at this assignment, so a view with this id of another type
            // throws ClassCastException.
            id = R.id.item_direction;
            ShapeTextView itemDirection = ViewBindings.findChildViewById(rootView, id);
            if (itemDirection == null) {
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

            id = R.id.item_profit_loss_net;
            TextView itemProfitLossNet = ViewBindings.findChildViewById(rootView, id);
            if (itemProfitLossNet == null) {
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

            // Reached only when every lookup succeeded; the root is passed both as rootView and as
            // containerLayout.
            return new CptItemTradeCloseVNewBinding((ShapeLinearLayout) rootView, dividerLine,
                    containerLayout, itemAmount, itemClosePrice, itemCloseTime, itemCommission,
                    itemCost, itemDirection, itemInterest, itemOpenTime, itemProfitLossNet,
                    itemTicket, itemTradingpairName);
        }
        // Names the first missing id in full resource form; bind never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
