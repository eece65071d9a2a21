/*
 * Holds typed references to the views of the trade record item: a state icon, the trade type in
 * two separate views, and amount, date and fee texts. bind looks up six ids in alphabetical order
 * of their names and stops at the first absent one with a NullPointerException naming it. It casts
 * the root to LinearLayout only when all six are found. The inflate overloads create the root and
 * delegate to bind, and the constructor stores its arguments in final fields.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

/**
 * 交易记录 item
 */
public final class CptItemUcardTradeRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView stateIcon;

    @NonNull
    public final DrawableTextView tradeType;

    @NonNull
    public final TextView tradeAmount;

    @NonNull
    public final TextView tradeDate;

    @NonNull
    public final TextView tradeFee;

    @NonNull
    public final TextView tradeTypeLabel;

    @NonNull
    public static CptItemUcardTradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is neither attached nor given layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemUcardTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only provides layout params; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.cpt_item_ucard_trade_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemUcardTradeRecordBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            // The state icon is bound from item_apply_state_icon, the same id the application
            // record item uses. The search stays within this rootView, so each layout resolves it
            // independently.
            id = R.id.item_apply_state_icon;
            ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
            if (stateIcon == null) {
                break missingId;
            }

            // tradeType under item_trade_type is a DrawableTextView, while tradeTypeLabel under
            // trade_type_view is a plain TextView; they are distinct views. A type mismatch under
            // this id throws ClassCastException at the assignment rather than the missing-id
            // error.
            id = R.id.item_trade_type;
            DrawableTextView tradeType = ViewBindings.findChildViewById(rootView, id);
            if (tradeType == null) {
                break missingId;
            }

            id = R.id.trade_amount_view;
            TextView tradeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tradeAmount == null) {
                break missingId;
            }

            id = R.id.trade_date_view;
            TextView tradeDate = ViewBindings.findChildViewById(rootView, id);
            if (tradeDate == null) {
                break missingId;
            }

            id = R.id.trade_fee_view;
            // Amount, date and fee are each required: a layout without trade_fee_view fails here
            // even though the three lookups before it succeeded.
            TextView tradeFee = ViewBindings.findChildViewById(rootView, id);
            if (tradeFee == null) {
                break missingId;
            }

            id = R.id.trade_type_view;
            TextView tradeTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tradeTypeLabel == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; a root that is not a LinearLayout then
            // fails with ClassCastException.
            return new CptItemUcardTradeRecordBinding((LinearLayout) rootView, stateIcon, tradeType,
                    tradeAmount, tradeDate, tradeFee, tradeTypeLabel);
        }
        // id holds the failed lookup. For example, if trade_date_view is absent, the first three
        // lookups pass and the message names that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public CptItemUcardTradeRecordBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView stateIcon, @NonNull DrawableTextView tradeType,
            @NonNull TextView tradeAmount, @NonNull TextView tradeDate, @NonNull TextView tradeFee,
            @NonNull TextView tradeTypeLabel) {
        this.rootView = rootView;
        this.stateIcon = stateIcon;
        this.tradeType = tradeType;
        this.tradeAmount = tradeAmount;
        this.tradeDate = tradeDate;
        this.tradeFee = tradeFee;
        this.tradeTypeLabel = tradeTypeLabel;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as LinearLayout.
        return rootView;
    }


    @Override
    @NonNull
    public View getRoot() {
        // The ViewBinding contract returns the root as a plain View; it is the same object as
        // rootView.
        return rootView;
    }
}
