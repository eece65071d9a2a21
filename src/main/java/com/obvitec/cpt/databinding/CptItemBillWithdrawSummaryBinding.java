/*
 * Binds the cpt_item_bill_withdraw_summary layout: a ShapeLinearLayout root and five TextViews for
 * amount, currency, status pill, time and title. inflate creates the tree and optionally adds it
 * to a parent, then bind resolves the five IDs in declaration order and stores them in final
 * fields. A binding is returned only when all five resolve, so holders of one can use every field
 * without null checks. A missing view instead ends in a NullPointerException whose message carries
 * the resource name.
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

public final class CptItemBillWithdrawSummaryBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView currency;

    @NonNull
    public final TextView statusPill;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public static CptItemBillWithdrawSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemBillWithdrawSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not handed to the inflater; the root is always inflated detached and,
        // when asked, added to parent afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.cpt_item_bill_withdraw_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemBillWithdrawSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            TextView amount = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_bill_withdraw_summary_amount);
            if (amount == null) {
                id = R.id.tv_bill_withdraw_summary_amount;
                break missingId;
            }

            TextView currency = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_bill_withdraw_summary_currency);
            if (currency == null) {
                id = R.id.tv_bill_withdraw_summary_currency;
                break missingId;
            }

            // statusPill is typed only as TextView, so any TextView subclass placed at this ID
            // passes the cast.
            TextView statusPill = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_bill_withdraw_summary_status_pill);
            if (statusPill == null) {
                id = R.id.tv_bill_withdraw_summary_status_pill;
                break missingId;
            }

            TextView time = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_bill_withdraw_summary_time);
            if (time == null) {
                id = R.id.tv_bill_withdraw_summary_time;
                break missingId;
            }

            TextView title = (TextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_bill_withdraw_summary_title);
            // Title is checked last, so it is reported missing only when the other four views were
            // all found.
            if (title == null) {
                id = R.id.tv_bill_withdraw_summary_title;
                break missingId;
            }

            return new CptItemBillWithdrawSummaryBinding((ShapeLinearLayout) rootView, amount,
                    currency, statusPill, time, title);
        }
        // Reached only through a break, when id holds the first view that could not be found; for
        // example tv_bill_withdraw_summary_currency if amount resolved but currency did not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CptItemBillWithdrawSummaryBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull TextView amount, @NonNull TextView currency, @NonNull TextView statusPill,
            @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.amount = amount;
        this.currency = currency;
        this.statusPill = statusPill;
        this.time = time;
        this.title = title;
    }

    @NonNull
    public ShapeLinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
