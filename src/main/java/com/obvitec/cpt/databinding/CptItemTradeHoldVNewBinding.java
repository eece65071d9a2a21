/*
 * Binds the row layout R.layout.cpt_item_trade_hold_v_new to typed fields. inflate creates the
 * tree and passes its root to bind, which looks up fifteen child views by id, including an
 * ImageView, and passes them with the root to the constructor. As in the other hold-row bindings
 * here, rootLayout and rootContainer are the same root object. A missing child makes bind throw a
 * NullPointerException naming the first absent id, and a root that is not a ShapeLinearLayout
 * fails with ClassCastException once the first two lookups succeed.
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

import com.obvitec.cpt.R;

public final class CptItemTradeHoldVNewBinding implements ViewBinding {

    /** The root view for this layout. */
    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout rootLayout;

    @NonNull
    public final com.hjq.shape.layout.ShapeLinearLayout detailLayout;

    /**
     * Looked up by R.id.divider_line and kept as a plain View, so any view class under that id is
     * accepted.
     */
    @NonNull
    public final View dividerLine;

    /**
     * Filled with the root view itself rather than by an id lookup, so it is identical to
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

    /**
     * The only ImageView field; a view of a class that is not an ImageView under R.id.item_share
     * makes bind fail with ClassCastException rather than NullPointerException.
     */
    @NonNull
    public final ImageView itemShare;

    @NonNull
    public final com.hjq.shape.view.ShapeTextView itemStopPlButton;

    @NonNull
    public final TextView itemSymbolShowname;

    @NonNull
    public final TextView itemTradingpairName;

    @NonNull
    public static CptItemTradeHoldVNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout parameters from a container and no attach; the caller places
        // the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemTradeHoldVNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is kept false so that inflate returns the layout's own root for bind;
        // passing the parent still lets the inflater derive layout parameters for it.
        View root = inflater.inflate(R.layout.cpt_item_trade_hold_v_new,
                parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Parameters follow field order, with the root expected first and fourth. bind supplies the
     * same view in both places and passes all seventeen arguments by position, so reordering
     * parameters here means reordering that call as well.
     */
    public CptItemTradeHoldVNewBinding(
            @NonNull com.hjq.shape.layout.ShapeLinearLayout rootLayout,
            @NonNull com.hjq.shape.layout.ShapeLinearLayout detailLayout,
            @NonNull View dividerLine,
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
            @NonNull ImageView itemShare,
            @NonNull com.hjq.shape.view.ShapeTextView itemStopPlButton,
            @NonNull TextView itemSymbolShowname,
            @NonNull TextView itemTradingpairName) {
        this.rootLayout = rootLayout;
        this.detailLayout = detailLayout;
        this.dividerLine = dividerLine;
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
        this.itemShare = itemShare;
        this.itemStopPlButton = itemStopPlButton;
        this.itemSymbolShowname = itemSymbolShowname;
        this.itemTradingpairName = itemTradingpairName;
    }

    @NonNull
    public static CptItemTradeHoldVNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the error below names the missing view.
        int id;
        // Lookups run top to bottom; the first null breaks out of the block to the error path, so
        // when several ids are missing only the earliest in this order is named.
        missingId:
        {
            id = R.id.detail_layout;
            com.hjq.shape.layout.ShapeLinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            // The cast sits after the detail_layout and divider_line lookups. If either of those
            // ids is missing, the NullPointerException comes first; if both are present and the
            // root has the wrong class, ClassCastException is thrown here and the thirteen lookups
            // below never run.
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

            id = R.id.item_share;
            ImageView itemShare = ViewBindings.findChildViewById(rootView, id);
            if (itemShare == null) {
                break missingId;
            }

            id = R.id.item_stop_pl_button;
            com.hjq.shape.view.ShapeTextView itemStopPlButton = ViewBindings.findChildViewById(rootView, id);
            if (itemStopPlButton == null) {
                break missingId;
            }

            id = R.id.item_symbol_showname;
            TextView itemSymbolShowname = ViewBindings.findChildViewById(rootView, id);
            if (itemSymbolShowname == null) {
                break missingId;
            }

            id = R.id.item_tradingpair_name;
            TextView itemTradingpairName = ViewBindings.findChildViewById(rootView, id);
            if (itemTradingpairName == null) {
                break missingId;
            }

            // rootContainer is passed as both the first and fourth arguments, making rootLayout
            // and rootContainer one view.
            return new CptItemTradeHoldVNewBinding(rootContainer, detailLayout,
                    dividerLine, rootContainer, itemAmount, itemCloseAll, itemClosePart,
                    itemCost, itemCurrentPrice, itemDirection, itemOpenTime, itemProfitLoss, itemProfitLossLabel, itemShare,
                    itemStopPlButton, itemSymbolShowname, itemTradingpairName);
        }
        // id still holds the failed lookup's id, which getResourceName renders as a
        // package:id/name string for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same object as getRoot without the cast a View-typed result would need.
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
