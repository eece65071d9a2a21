/*
 * Collects the 22 child views of the order-modify bottom sheet into typed final fields, held
 * behind a ShapeLinearLayout root. The stop-loss and stop-profit groups each pair a counter view
 * with icon, key and old-value text views. Price and trigger price each have a RelativeLayout
 * field alongside a counter field. Both inflate methods feed the root into bind, which checks
 * every id in alphabetical order. It returns a binding only when all are present, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.CounterRowRightView;

public final class CptBottomsheetOrderModifyBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed root to this type, so the layout must start with
     * a ShapeLinearLayout.
     */
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView bottomSheetTitle;

    @NonNull
    public final ShapeTextView buySell;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView exceptLoss;

    @NonNull
    public final TextView exceptProfit;

    @NonNull
    public final TextView itemTicketid;

    /**
     * Typed as the app's own CounterRowRightView. bind only checks that the view with this id
     * exists and is of this class.
     */
    @NonNull
    public final CounterRowRightView priceCounter;

    /**
     * The RelativeLayout and the counter are held as separate fields, so each can be addressed on
     * its own.
     */
    @NonNull
    public final RelativeLayout priceLayout;

    /**
     * First of the stop-loss group of counter, icon, key and old value. The stop-profit fields
     * below match it one for one in type.
     */
    @NonNull
    public final CounterRowRightView stopLossCounter;

    @NonNull
    public final TextView stopLossIcon;

    @NonNull
    public final TextView stopLossKey;

    @NonNull
    public final TextView stopLossOldValue;

    @NonNull
    public final CounterRowRightView stopProfitCounter;

    @NonNull
    public final TextView stopProfitIcon;

    @NonNull
    public final TextView stopProfitKey;

    @NonNull
    public final TextView stopProfitOldValue;

    @NonNull
    public final TextView symbolDesc;

    @NonNull
    public final TextView symbolName;

    @NonNull
    public final TextView symbolPrice;

    /**
     * The trigger-price pair repeats the shape of the price pair: one counter field and one
     * RelativeLayout field.
     */
    @NonNull
    public final CounterRowRightView triggerPriceCounter;

    @NonNull
    public final RelativeLayout triggerPriceLayout;

    /**
     * Every view is taken in alphabetical field order and passed positionally by bind. Many
     * arguments share the TextView type, so reordering these parameters without reordering that
     * call swaps views silently instead of failing to compile.
     */
    public CptBottomsheetOrderModifyBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull TextView amount, @NonNull TextView bottomSheetTitle,
            @NonNull ShapeTextView buySell, @NonNull Button confirmButton,
            @NonNull TextView exceptLoss, @NonNull TextView exceptProfit,
            @NonNull TextView itemTicketid, @NonNull CounterRowRightView priceCounter,
            @NonNull RelativeLayout priceLayout, @NonNull CounterRowRightView stopLossCounter,
            @NonNull TextView stopLossIcon, @NonNull TextView stopLossKey,
            @NonNull TextView stopLossOldValue, @NonNull CounterRowRightView stopProfitCounter,
            @NonNull TextView stopProfitIcon, @NonNull TextView stopProfitKey,
            @NonNull TextView stopProfitOldValue, @NonNull TextView symbolDesc,
            @NonNull TextView symbolName, @NonNull TextView symbolPrice,
            @NonNull CounterRowRightView triggerPriceCounter,
            @NonNull RelativeLayout triggerPriceLayout) {
        this.rootView = rootView;
        this.amount = amount;
        this.bottomSheetTitle = bottomSheetTitle;
        this.buySell = buySell;
        this.confirmButton = confirmButton;
        this.exceptLoss = exceptLoss;
        this.exceptProfit = exceptProfit;
        this.itemTicketid = itemTicketid;
        this.priceCounter = priceCounter;
        this.priceLayout = priceLayout;
        this.stopLossCounter = stopLossCounter;
        this.stopLossIcon = stopLossIcon;
        this.stopLossKey = stopLossKey;
        this.stopLossOldValue = stopLossOldValue;
        this.stopProfitCounter = stopProfitCounter;
        this.stopProfitIcon = stopProfitIcon;
        this.stopProfitKey = stopProfitKey;
        this.stopProfitOldValue = stopProfitOldValue;
        this.symbolDesc = symbolDesc;
        this.symbolName = symbolName;
        this.symbolPrice = symbolPrice;
        this.triggerPriceCounter = triggerPriceCounter;
        this.triggerPriceLayout = triggerPriceLayout;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CptBottomsheetOrderModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptBottomsheetOrderModifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root rather than parent; bind
        // needs that root. Attaching is done by hand below, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.cpt_bottomsheet_order_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptBottomsheetOrderModifyBinding bind(@NonNull View rootView) {
        // Each lookup records its id; the first missing view breaks out to the exception below.
        int id;
        missingId: {
            // Lookups run in alphabetical id order, which decides which id is reported when
            // several are missing. If both amount and symbol_name are absent, only amount is
            // named.
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_title;
            TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetTitle == null) {
                break missingId;
            }

            id = R.id.buy_sell;
            // The generic lookup casts to the declared type. A view with this id that is not a
            // ShapeTextView throws ClassCastException rather than taking the null break.
            ShapeTextView buySell = ViewBindings.findChildViewById(rootView, id);
            if (buySell == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            // The confirm control must be a Button or one of its subclasses, or the cast throws
            // here.
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.except_loss;
            TextView exceptLoss = ViewBindings.findChildViewById(rootView, id);
            if (exceptLoss == null) {
                break missingId;
            }

            id = R.id.except_profit;
            TextView exceptProfit = ViewBindings.findChildViewById(rootView, id);
            if (exceptProfit == null) {
                break missingId;
            }

            id = R.id.item_ticketid;
            TextView itemTicketid = ViewBindings.findChildViewById(rootView, id);
            if (itemTicketid == null) {
                break missingId;
            }

            id = R.id.price_counter;
            // The same cast rule applies to the counter rows: each must be a CounterRowRightView,
            // or a ClassCastException is thrown.
            CounterRowRightView priceCounter = ViewBindings.findChildViewById(rootView, id);
            if (priceCounter == null) {
                break missingId;
            }

            id = R.id.price_layout;
            RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.stop_loss_counter;
            CounterRowRightView stopLossCounter = ViewBindings.findChildViewById(rootView, id);
            if (stopLossCounter == null) {
                break missingId;
            }

            id = R.id.stop_loss_icon;
            TextView stopLossIcon = ViewBindings.findChildViewById(rootView, id);
            if (stopLossIcon == null) {
                break missingId;
            }

            id = R.id.stop_loss_key;
            TextView stopLossKey = ViewBindings.findChildViewById(rootView, id);
            if (stopLossKey == null) {
                break missingId;
            }

            id = R.id.stop_loss_old_value;
            TextView stopLossOldValue = ViewBindings.findChildViewById(rootView, id);
            if (stopLossOldValue == null) {
                break missingId;
            }

            id = R.id.stop_profit_counter;
            CounterRowRightView stopProfitCounter = ViewBindings.findChildViewById(rootView, id);
            if (stopProfitCounter == null) {
                break missingId;
            }

            id = R.id.stop_profit_icon;
            TextView stopProfitIcon = ViewBindings.findChildViewById(rootView, id);
            if (stopProfitIcon == null) {
                break missingId;
            }

            id = R.id.stop_profit_key;
            TextView stopProfitKey = ViewBindings.findChildViewById(rootView, id);
            if (stopProfitKey == null) {
                break missingId;
            }

            id = R.id.stop_profit_old_value;
            TextView stopProfitOldValue = ViewBindings.findChildViewById(rootView, id);
            if (stopProfitOldValue == null) {
                break missingId;
            }

            id = R.id.symbol_desc;
            TextView symbolDesc = ViewBindings.findChildViewById(rootView, id);
            if (symbolDesc == null) {
                break missingId;
            }

            id = R.id.symbol_name;
            TextView symbolName = ViewBindings.findChildViewById(rootView, id);
            if (symbolName == null) {
                break missingId;
            }

            id = R.id.symbol_price;
            TextView symbolPrice = ViewBindings.findChildViewById(rootView, id);
            if (symbolPrice == null) {
                break missingId;
            }

            id = R.id.trigger_price_counter;
            CounterRowRightView triggerPriceCounter = ViewBindings.findChildViewById(rootView, id);
            if (triggerPriceCounter == null) {
                break missingId;
            }

            id = R.id.trigger_price_layout;
            // The last of the 22 checks; only once it passes is an object built, so a partly bound
            // instance is never returned.
            RelativeLayout triggerPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (triggerPriceLayout == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. The cast requires
            // the root to be a ShapeLinearLayout, or a ClassCastException is thrown here.
            return new CptBottomsheetOrderModifyBinding((ShapeLinearLayout) rootView, amount,
                    bottomSheetTitle, buySell, confirmButton, exceptLoss, exceptProfit, itemTicketid,
                    priceCounter, priceLayout, stopLossCounter, stopLossIcon, stopLossKey,
                    stopLossOldValue, stopProfitCounter, stopProfitIcon, stopProfitKey,
                    stopProfitOldValue, symbolDesc, symbolName, symbolPrice, triggerPriceCounter,
                    triggerPriceLayout);
        }
        // Suppose every view up to stop_profit_icon is found but stop_profit_key is absent. id
        // then holds R.id.stop_profit_key, the message ends in package:id/stop_profit_key, and the
        // later lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
