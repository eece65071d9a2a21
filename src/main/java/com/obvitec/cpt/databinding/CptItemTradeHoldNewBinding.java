/*
 * Binds one inflated row layout, R.layout.cpt_item_trade_hold_new, to typed fields. The inflate
 * methods build the view tree and pass its root to bind. bind looks up twenty child views by id
 * and passes them, with the root cast to ShapeLinearLayout, to the constructor. Every field is
 * final and set once, so an instance refers to one fixed view tree, and callers reach the tree
 * itself through getRoot. A missing child stops bind with a NullPointerException that names the
 * first absent id, so the layout file and the lookups in bind must list the same ids.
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

/**
 * Implements ViewBinding so code written against that interface can reach the root through getRoot
 * without knowing this class; the named child fields are reachable only through this concrete
 * type.
 */
public final class CptItemTradeHoldNewBinding implements ViewBinding {

    /** The root view for this layout. */
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout rootLayout;

    /**
     * Found below the root by R.id.detail_layout; this and every field below are non-null once
     * bind returns, because bind throws rather than build an instance with a view missing.
     */
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout detailLayout;

    @NonNull
    public final View dividerLine;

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
    public final TextView itemFee;

    @NonNull
    public final LinearLayout itemHoldButtonLayout;

    @NonNull
    public final TextView itemInterest;

    @NonNull
    public final TextView itemOpenTime;

    @NonNull
    public final TextView itemOpenTimeTop;

    @NonNull
    public final TextView itemProfitLoss;

    @NonNull
    public final TextView itemStopLoss;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView itemStopPlButton;

    @NonNull
    public final TextView itemStopProfit;

    /**
     * Filled from R.id.item_ticketid, whose spelling differs from the field name; renaming either
     * the id or the field means updating the matching lookup in bind.
     */
    @NonNull
    public final TextView itemTicketId;

    @NonNull
    public final TextView itemTradingpairName;

    /**
     * Found by R.id.line and typed as a LinearLayout container; it is a separate view from
     * dividerLine, which is looked up by R.id.divider_line.
     */
    @NonNull
    public final LinearLayout line;

    @NonNull
    public static CptItemTradeHoldNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater does not turn the root element's layout_ attributes into
        // layout parameters, and the view is returned unattached, so the caller must add it to a
        // container to show it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemTradeHoldNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root;
        // attachToRoot stays false because with true the inflater would return the parent, and
        // bind would then search the parent instead of this layout's own root.
        View root = inflater.inflate(R.layout.cpt_item_trade_hold_new,
                parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly; with false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if an id is missing the exception is thrown after the
        // root has already been added to the parent.
        return bind(root);
    }

    public CptItemTradeHoldNewBinding(
            @NonNull com.hjq.shape.layout.ShapeLinearLayout rootLayout,
            @NonNull com.hjq.shape.layout.ShapeLinearLayout detailLayout,
            @NonNull View dividerLine,
            @NonNull TextView itemAmount,
            @NonNull com.hjq.shape.view.ShapeTextView itemCloseAll,
            @NonNull com.hjq.shape.view.ShapeTextView itemClosePart,
            @NonNull TextView itemCost,
            @NonNull TextView itemCurrentPrice,
            @NonNull com.hjq.shape.view.ShapeTextView itemDirection,
            @NonNull TextView itemFee,
            @NonNull LinearLayout itemHoldButtonLayout,
            @NonNull TextView itemInterest,
            @NonNull TextView itemOpenTime,
            @NonNull TextView itemOpenTimeTop,
            @NonNull TextView itemProfitLoss,
            @NonNull TextView itemStopLoss,
            @NonNull com.hjq.shape.view.ShapeTextView itemStopPlButton,
            @NonNull TextView itemStopProfit,
            @NonNull TextView itemTicketId,
            @NonNull TextView itemTradingpairName,
            @NonNull LinearLayout line) {
        this.rootLayout = rootLayout;
        this.detailLayout = detailLayout;
        this.dividerLine = dividerLine;
        this.itemAmount = itemAmount;
        this.itemCloseAll = itemCloseAll;
        this.itemClosePart = itemClosePart;
        this.itemCost = itemCost;
        this.itemCurrentPrice = itemCurrentPrice;
        this.itemDirection = itemDirection;
        this.itemFee = itemFee;
        this.itemHoldButtonLayout = itemHoldButtonLayout;
        this.itemInterest = itemInterest;
        this.itemOpenTime = itemOpenTime;
        this.itemOpenTimeTop = itemOpenTimeTop;
        this.itemProfitLoss = itemProfitLoss;
        this.itemStopLoss = itemStopLoss;
        this.itemStopPlButton = itemStopPlButton;
        this.itemStopProfit = itemStopProfit;
        this.itemTicketId = itemTicketId;
        this.itemTradingpairName = itemTradingpairName;
        this.line = line;
    }

    /**
     * Accepts any view already inflated from the matching layout, for example a recycled row. The
     * lookups run in the order below, and the first one that returns null ends the block, so when
     * several views are missing only the earliest in this order is reported.
     */
    @NonNull
    public static CptItemTradeHoldNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the error below names the missing view.
        int id;
        // The labeled block lets each failed check jump to the single error path after it, while a
        // full success returns from inside the block and never reaches that path.
        missingId:
        {
            id = R.id.detail_layout;
            // findChildViewById searches the views beneath rootView, so an id placed on the root
            // element itself would not be found here. The result is assigned to the declared type,
            // so a view of another class under this id fails with ClassCastException.
            com.hjq.shape.layout.ShapeLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.item_fee;
            TextView itemFee = ViewBindings.findChildViewById(rootView, id);
            if (itemFee == null) {
                break missingId;
            }

            id = R.id.item_hold_button_layout;
            LinearLayout itemHoldButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemHoldButtonLayout == null) {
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

            id = R.id.item_stop_pl_button;
            com.hjq.shape.view.ShapeTextView itemStopPlButton = ViewBindings.findChildViewById(rootView, id);
            if (itemStopPlButton == null) {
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

            // The root is cast only here, after all twenty lookups succeed, so a root of another
            // class shows up as ClassCastException only when every child id is present. The same
            // root object becomes rootLayout.
            return new CptItemTradeHoldNewBinding((com.hjq.shape.layout.ShapeLinearLayout) rootView, detailLayout,
                    dividerLine, itemAmount, itemCloseAll, itemClosePart, itemCost, itemCurrentPrice, itemDirection,
                    itemFee, itemHoldButtonLayout, itemInterest, itemOpenTime, itemOpenTimeTop, itemProfitLoss,
                    itemStopLoss, itemStopPlButton, itemStopProfit, itemTicketId, itemTradingpairName, line);
        }
        // id still holds the value set just before the failed lookup. getResourceName turns it
        // into a package:id/name string, for example ending in id/item_fee when that view is
        // absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same object as getRoot, but typed as ShapeLinearLayout so callers need no cast.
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
