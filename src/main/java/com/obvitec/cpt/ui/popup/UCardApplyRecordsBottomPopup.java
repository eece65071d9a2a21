/*
 * Shows the details of one UCard application record in a bottom sheet: status name, record id as
 * the order number, creation time, activation or card time, and the paid fee. All values are read
 * from the entity once, when the views are created in onCreate. A tips block appears only for one
 * application status. The fund button forwards taps to the listener without closing the sheet.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.UCardApplyRecordEntity;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * ucard申请记录BottomSheet对话框
 */
public class UCardApplyRecordsBottomPopup extends BottomPopupView {
    public TextView titleView;
    public ImageView closeView;
    public TextView stateView;
    public TextView orderNoView;
    public TextView applyDateView;
    public TextView activeDateView;
    public TextView cardFeeView;
    public ShapeTextView fundButton;
    public ShapeLinearLayout tipsLayout;

    public OnApplyRecordDetailListener listener;

    /**
     * Must be non-null before onCreate, since initViews reads it without a check.
     */
    public UCardApplyRecordEntity entity;

    public UCardApplyRecordsBottomPopup(@NonNull Context context, UCardApplyRecordEntity entity, OnApplyRecordDetailListener listener) {
        super(context);
        this.entity = entity;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_ucard_apply_records;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        closeView = findViewById(R.id.bottom_close);
        stateView = findViewById(R.id.apply_state);
        orderNoView = findViewById(R.id.apply_orderno);
        applyDateView = findViewById(R.id.apply_date);
        activeDateView = findViewById(R.id.active_date);
        cardFeeView = findViewById(R.id.apply_cardfee);
        fundButton = findViewById(R.id.fund_button);
        tipsLayout = findViewById(R.id.tips_layout);

        // Tips are shown only when applyStatus equals 5; every other status hides them.
        tipsLayout.setVisibility(entity.getApplyStatus() == 5 ? View.VISIBLE : View.GONE);

        closeView.setOnClickListener(v -> dismiss());

        // Unlike close, this leaves the sheet open after the listener runs.
        fundButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDetail();
            }
        });

        stateView.setText(entity.getApplyStatusName());
        // The order number shown is the record's numeric id turned into text.
        orderNoView.setText(String.valueOf(entity.getId()));
        applyDateView.setText(entity.getCreateTime());
        // Prefers activationTime; when it is null or empty the card time is shown instead.
        // Example: activationTime "" with a card time set shows the card time.
        activeDateView.setText(TextUtils.isEmpty(entity.getActivationTime()) ? entity.getCardTime() : entity.getActivationTime());
        cardFeeView.setText(entity.getPayAmount());
    }

    public interface OnApplyRecordDetailListener {
        void onDetail();
    }
}
