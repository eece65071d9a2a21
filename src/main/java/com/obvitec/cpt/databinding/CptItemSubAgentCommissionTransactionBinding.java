/*
 * Binds one commission transaction entry from the cpt_item_sub_agent_commission_transaction
 * layout. It keeps a ShapeLinearLayout root and eight TextViews: account, amount, arrival time,
 * business type, currency, a middle label, a middle value and a rebate date. Both inflate
 * overloads funnel into bind, and a caller with an existing view can call bind directly. bind
 * resolves the eight children in a fixed sequence and throws on the first absent one, so a
 * constructed holder always has all nine references set. The fields are final, so a holder stays
 * tied to the one view tree it was bound to.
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
 * Every field is assigned once in the constructor and never reassigned. To rebind to a different
 * view, call bind again, which creates a new holder.
 */
public final class CptItemSubAgentCommissionTransactionBinding implements ViewBinding {
    /**
     * The root is a ShapeLinearLayout, and bind requires the view passed to it to be exactly that
     * type or a subclass.
     */
    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final TextView accountText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView arrivalTimeText;

    @NonNull
    public final TextView businessTypeText;

    @NonNull
    public final TextView currencyText;

    /**
     * middleLabelText and middleValueText are looked up as separate views with separate ids and
     * are not linked to each other in this class.
     */
    @NonNull
    public final TextView middleLabelText;

    @NonNull
    public final TextView middleValueText;

    @NonNull
    public final TextView rebateDateText;

    @NonNull
    public static CptItemSubAgentCommissionTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the entry detached, with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemSubAgentCommissionTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater choose matching layout
        // params. The row is then added by hand only when attachToParent is true, and in that case
        // parent must not be null.
        View root = inflater.inflate(R.layout.cpt_item_sub_agent_commission_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CptItemSubAgentCommissionTransactionBinding(@NonNull ShapeLinearLayout rootLayout,
                                                       @NonNull TextView accountText,
                                                       @NonNull TextView amountText,
                                                       @NonNull TextView arrivalTimeText,
                                                       @NonNull TextView businessTypeText,
                                                       @NonNull TextView currencyText,
                                                       @NonNull TextView middleLabelText,
                                                       @NonNull TextView middleValueText,
                                                       @NonNull TextView rebateDateText) {
        this.rootLayout = rootLayout;
        this.accountText = accountText;
        this.amountText = amountText;
        this.arrivalTimeText = arrivalTimeText;
        this.businessTypeText = businessTypeText;
        this.currencyText = currencyText;
        this.middleLabelText = middleLabelText;
        this.middleValueText = middleValueText;
        this.rebateDateText = rebateDateText;
    }

    @NonNull
    public static CptItemSubAgentCommissionTransactionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order account, amount, arrival time, business type, currency, middle
        // label, middle value, rebate date. Only the first missing one is reported.
        id = R.id.tv_sub_agent_commission_account;
        TextView accountText = ViewBindings.findChildViewById(rootView, id);
        if (accountText == null) {
            // Because id is overwritten before each lookup, this message carries the resource name
            // of the view that failed, e.g. package:id/tv_sub_agent_commission_account. If the
            // amount view were the first one missing, the message would name
            // tv_sub_agent_commission_amount instead.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sub_agent_commission_amount;
        TextView amountText = ViewBindings.findChildViewById(rootView, id);
        if (amountText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sub_agent_commission_arrival_time;
        TextView arrivalTimeText = ViewBindings.findChildViewById(rootView, id);
        if (arrivalTimeText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sub_agent_commission_business_type;
        TextView businessTypeText = ViewBindings.findChildViewById(rootView, id);
        if (businessTypeText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sub_agent_commission_currency;
        TextView currencyText = ViewBindings.findChildViewById(rootView, id);
        if (currencyText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sub_agent_commission_middle_label;
        TextView middleLabelText = ViewBindings.findChildViewById(rootView, id);
        if (middleLabelText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sub_agent_commission_middle_value;
        TextView middleValueText = ViewBindings.findChildViewById(rootView, id);
        if (middleValueText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sub_agent_commission_rebate_date;
        TextView rebateDateText = ViewBindings.findChildViewById(rootView, id);
        if (rebateDateText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The ShapeLinearLayout cast comes after all eight lookups. A root of another type
        // therefore raises ClassCastException only when every child exists. The arguments are
        // passed in the same order as the constructor parameters.
        return new CptItemSubAgentCommissionTransactionBinding((ShapeLinearLayout) rootView,
                accountText, amountText, arrivalTimeText, businessTypeText, currencyText,
                middleLabelText, middleValueText, rebateDateText);
    }

    @NonNull
    public ShapeLinearLayout getRootLayout() {
        // Returns the root with its concrete ShapeLinearLayout type for callers that need that
        // type.
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same root widened to View, as required by ViewBinding.
        return rootLayout;
    }
}
