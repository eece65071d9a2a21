/*
 * Binds one trade account card from the cpt_item_sub_agent_trade_account layout. It holds a
 * ShapeLinearLayout root, two AppCompatImageView copy icons and nine TextViews: base currency,
 * commission balance, direct flag, header, open time, promotion types, status and uid. Creating a
 * card goes through inflate into bind, and bind can also wrap a view inflated elsewhere. bind
 * checks the eleven children one by one in a fixed order and throws as soon as one is missing.
 * This guarantees that a holder only exists with every reference present. No field changes after
 * construction.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * An instance is immutable. Each field points into the one view tree that was passed to bind.
 */
public final class CptItemSubAgentTradeAccountBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootLayout;

    /**
     * copyHeaderIcon and copyUidIcon are two distinct AppCompatImageViews with their own ids. This
     * class attaches no behavior to either of them.
     */
    @NonNull
    public final AppCompatImageView copyHeaderIcon;

    @NonNull
    public final AppCompatImageView copyUidIcon;

    @NonNull
    public final TextView baseCurrencyText;

    @NonNull
    public final TextView commissionBalanceText;

    @NonNull
    public final TextView directFlagText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView openTimeText;

    @NonNull
    public final TextView promotionTypesText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView uidText;

    @NonNull
    public static CptItemSubAgentTradeAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemSubAgentTradeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is only a hint for layout params. Attaching is an explicit addView that runs
        // when attachToParent is true, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.cpt_item_sub_agent_trade_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CptItemSubAgentTradeAccountBinding(@NonNull ShapeLinearLayout rootLayout,
                                              @NonNull AppCompatImageView copyHeaderIcon,
                                              @NonNull AppCompatImageView copyUidIcon,
                                              @NonNull TextView baseCurrencyText,
                                              @NonNull TextView commissionBalanceText,
                                              @NonNull TextView directFlagText,
                                              @NonNull TextView headerText,
                                              @NonNull TextView openTimeText,
                                              @NonNull TextView promotionTypesText,
                                              @NonNull TextView statusText,
                                              @NonNull TextView uidText) {
        this.rootLayout = rootLayout;
        this.copyHeaderIcon = copyHeaderIcon;
        this.copyUidIcon = copyUidIcon;
        this.baseCurrencyText = baseCurrencyText;
        this.commissionBalanceText = commissionBalanceText;
        this.directFlagText = directFlagText;
        this.headerText = headerText;
        this.openTimeText = openTimeText;
        this.promotionTypesText = promotionTypesText;
        this.statusText = statusText;
        this.uidText = uidText;
    }

    @NonNull
    public static CptItemSubAgentTradeAccountBinding bind(@NonNull View rootView) {
        int id;
        // The image views are resolved first, then the text views. A missing copy icon is
        // therefore reported even if some text views are also missing.
        id = R.id.iv_sub_agent_account_copy_header;
        AppCompatImageView copyHeaderIcon = ViewBindings.findChildViewById(rootView, id);
        if (copyHeaderIcon == null) {
            // The id variable is reassigned before each of the eleven lookups, so the message
            // always names the failing view, e.g. package:id/iv_sub_agent_account_copy_header.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.iv_sub_agent_account_copy_uid;
        AppCompatImageView copyUidIcon = ViewBindings.findChildViewById(rootView, id);
        if (copyUidIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sub_agent_account_base_currency;
        TextView baseCurrencyText = ViewBindings.findChildViewById(rootView, id);
        if (baseCurrencyText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sub_agent_account_commission_balance;
        TextView commissionBalanceText = ViewBindings.findChildViewById(rootView, id);
        if (commissionBalanceText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sub_agent_account_direct_flag;
        TextView directFlagText = ViewBindings.findChildViewById(rootView, id);
        if (directFlagText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The header text is looked up after the direct flag, following the fixed sequence.
        // Reordering the lookups changes only which missing view gets reported first.
        id = R.id.tv_sub_agent_account_header;
        TextView headerText = ViewBindings.findChildViewById(rootView, id);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sub_agent_account_open_time;
        TextView openTimeText = ViewBindings.findChildViewById(rootView, id);
        if (openTimeText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sub_agent_account_promotion_types;
        TextView promotionTypesText = ViewBindings.findChildViewById(rootView, id);
        if (promotionTypesText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sub_agent_account_status;
        TextView statusText = ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_sub_agent_account_uid;
        TextView uidText = ViewBindings.findChildViewById(rootView, id);
        if (uidText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The cast to ShapeLinearLayout is deferred until all eleven children are found. The
        // argument order must match the constructor's parameter order, since several parameters
        // share the TextView type and a swap would still compile.
        return new CptItemSubAgentTradeAccountBinding((ShapeLinearLayout) rootView, copyHeaderIcon,
                copyUidIcon, baseCurrencyText, commissionBalanceText, directFlagText, headerText,
                openTimeText, promotionTypesText, statusText, uidText);
    }

    @NonNull
    public ShapeLinearLayout getRootLayout() {
        // Returns the root with its concrete ShapeLinearLayout type.
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same root object as a View for the ViewBinding interface.
        return rootLayout;
    }
}
