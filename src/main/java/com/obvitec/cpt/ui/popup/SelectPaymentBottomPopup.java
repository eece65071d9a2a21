/*
 * Shows a bottom sheet listing withdrawal payment methods, marks the one whose id matches the
 * preselected way, and hands the tapped entry to a listener before closing. The popup base
 * inflates the layout, and onCreate then wires the close button, the confirm button (which opens
 * the payment management screen) and the list. Selection state lives in each entity's selected
 * flag, which the adapter reads to draw or clear a check icon. Because the caller's entities are
 * flagged in place, they carry the last choice after the sheet closes.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.PaymentManageActivity;
import com.obvitec.cpt.ui.activity.WithdrawActivity;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class SelectPaymentBottomPopup extends BottomPopupView {
    public TextView titleView;
    public ImageView closeButton;
    public ShapeTextView confirmButton;
    public RecyclerView recyclerView;
    public PaymentWayChooseAdapter adapter;
    public List<WithdrawActivity.PaymentWayEntity> paymentWays;
    /**
     * Only its wayId is compared against the rows, and it is replaced by whichever row the user
     * taps.
     */
    public WithdrawActivity.PaymentWayEntity selectedWay;
    public OnPaymentWaySelectedListener listener;
    public interface OnPaymentWaySelectedListener {
        void onPaymentWaySelected(WithdrawActivity.PaymentWayEntity paymentWay);
    }

    /**
     * The list is stored by reference, not copied, so the selected flags written later change the
     * caller's entities.
     */
    public SelectPaymentBottomPopup(@NonNull Context context, List<WithdrawActivity.PaymentWayEntity> paymentWays, WithdrawActivity.PaymentWayEntity selectedWay, OnPaymentWaySelectedListener listener) {
        super(context);
        this.paymentWays = paymentWays;
        this.selectedWay = selectedWay;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_select_payment;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        recyclerView = findViewById(R.id.payment_recycler);
        closeButton = findViewById(R.id.bottom_close);
        confirmButton = findViewById(R.id.confirm_button);

        closeButton.setOnClickListener(v -> dismiss());
        // Confirm does not report a selection; it closes the sheet and then opens the payment
        // management screen with the popup's context.
        confirmButton.setOnClickListener(v -> {
            dismiss();
            PaymentManageActivity.start(getContext());
        });

        // Marking is skipped when there is no list or no preselection, so each entity keeps any
        // selected flag it already had. With ids A, B and C and B preselected, only B ends up
        // flagged.
        if (paymentWays != null && !paymentWays.isEmpty() && selectedWay != null) {
            for (WithdrawActivity.PaymentWayEntity paymentWay : paymentWays) {
                paymentWay.selected = paymentWay.wayId.equals(selectedWay.wayId);
            }
        }

        // The adapter is given the same list instance, so flag changes made through the adapter's
        // data are the caller's entities too.
        adapter = new PaymentWayChooseAdapter(paymentWays);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click parameter named adapter shadows the field, so the outer field is named
                // explicitly to get the typed item.
                WithdrawActivity.PaymentWayEntity payment = SelectPaymentBottomPopup.this.adapter.getItem(position);
                selectedWay = payment;
                // Every row is re-flagged so that only rows matching the tapped id stay checked,
                // and the full refresh redraws the old and new check icons.
                for (WithdrawActivity.PaymentWayEntity paymentWay : SelectPaymentBottomPopup.this.adapter.getData()) {
                    paymentWay.selected = paymentWay.wayId.equals(selectedWay.wayId);
                }
                SelectPaymentBottomPopup.this.adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onPaymentWaySelected(payment);
                }
                // The sheet closes only after the listener has received the choice.
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public static class PaymentWayChooseAdapter extends BaseQuickAdapter<WithdrawActivity.PaymentWayEntity, BaseViewHolder> {
        public PaymentWayChooseAdapter(@Nullable List<WithdrawActivity.PaymentWayEntity> data) {
            super(R.layout.cpt_item_choose_payment, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, WithdrawActivity.PaymentWayEntity itemData) {
            // Types 1 and 3 show the title and tail joined by four spaces, for example title T and
            // tail 1234 give "T    1234"; other types show only the tail.
            if (itemData.type == 1 || itemData.type == 3) {
                helper.setText(R.id.payment_name, itemData.detail);
                helper.setText(R.id.payment_number, itemData.title + "    " + itemData.tail);
            } else {
                helper.setText(R.id.payment_name, itemData.detail);
                helper.setText(R.id.payment_number, itemData.tail);
            }

            if (itemData.selected) {
                helper.setImageResource(R.id.check_icon, com.obvitec.cpt.R.drawable.checkbox_checked_ic);
            } else {
                // Clearing the drawable keeps a recycled row from still showing a check left by an
                // earlier item.
                helper.setImageDrawable(R.id.check_icon, null);
            }
        }
    }
}
