/*
 * Shows a bottom sheet of bank cards with one card marked as chosen. On creation each card's
 * selected flag is set by comparing its id with the card passed in, and BankCardChooseAdapter
 * draws a check icon only on selected rows. Tapping a row moves the selection to it, redraws,
 * reports it to OnBankCardSelectedListener and dismisses the sheet; the confirm button instead
 * dismisses and opens payment management.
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
import com.obvitec.cpt.entity.BankEntity;
import com.obvitec.cpt.ui.activity.PaymentManageActivity;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SelectBankCardBottomPopup extends BottomPopupView {
    public List<BankEntity> bankList;
    public BankEntity selectedBank;
    public TextView titleView;
    public RecyclerView paymentRecycler;
    public ImageView closeButton;
    public ShapeTextView confirmButton;
    public BankCardChooseAdapter adapter;
    public OnBankCardSelectedListener selectListener;

    /**
     * bankEntity is the card to show as already chosen; it may be null, in which case the cards
     * keep the flags they came with.
     */
    public SelectBankCardBottomPopup(@NonNull Context context, List<BankEntity> bankList, BankEntity bankEntity, OnBankCardSelectedListener listener) {
        super(context);
        this.bankList = bankList;
        this.selectedBank = bankEntity;
        this.selectListener = listener;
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
        titleView = (TextView) findViewById(R.id.bottom_sheet_title);
        paymentRecycler = (RecyclerView) findViewById(R.id.payment_recycler);
        closeButton = (ImageView) findViewById(R.id.bottom_close);
        confirmButton = (ShapeTextView) findViewById(R.id.confirm_button);

        closeButton.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        confirmButton.setOnClickListener(v -> {
            // The sheet is dismissed before the payment management screen opens.
            dismiss();
            PaymentManageActivity.start(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Preselection is skipped for a null or empty list or when no card was passed in. Each
        // card's id must be non-null, since equals is called on it.
        if (bankList != null && !bankList.isEmpty() && selectedBank != null) {
            for (BankEntity entity : bankList) {
                entity.setSelected(entity.getId().equals(selectedBank.getId()));
            }
        }
        // The adapter gets the same list objects, so the flags set just above are what it draws.
        adapter = new BankCardChooseAdapter(bankList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                BankEntity bankEntity = SelectBankCardBottomPopup.this.adapter.getItem(position);
                selectedBank = bankEntity;
                // Exactly the cards whose id equals the tapped one are marked selected, clearing
                // the old choice.
                for (BankEntity item : SelectBankCardBottomPopup.this.adapter.getData()) {
                    item.setSelected(item.getId().equals(selectedBank.getId()));
                }
                SelectBankCardBottomPopup.this.adapter.notifyDataSetChanged();
                if (selectListener != null) {
                    selectListener.onBankCardSelected(bankEntity);
                }
                dismiss();
            }
        });
        paymentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        paymentRecycler.setAdapter(adapter);
    }

    public interface OnBankCardSelectedListener {
        void onBankCardSelected(BankEntity bankEntity);
    }

    public static class BankCardChooseAdapter extends BaseQuickAdapter<BankEntity, BaseViewHolder> {
        public BankCardChooseAdapter(@Nullable List<BankEntity> data) {
            super(R.layout.cpt_item_choose_payment, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, BankEntity item) {

            holder.setText(R.id.payment_name, item.getBankName());
            // Card type name and card number are shown on one line, separated by four spaces.
            holder.setText(R.id.payment_number, item.getCardTypeName() + "    " + item.getBankNo());
            if (item.isSelected()) {
                holder.setImageResource(R.id.check_icon, R.drawable.checkbox_checked_ic);
            } else {
                // The icon is cleared, not just left alone, because a reused holder could still
                // show the previous row's check.
                holder.setImageDrawable(R.id.check_icon, null);
            }
        }

    }
}
