/*
 * Bottom sheet shown when a withdrawal cannot go ahead because no payment method is usable. The
 * title names the currency when one is given. A single flag switches the icon, message and button
 * between a "being verified" state and an "add one" state. The cancel button is always hidden.
 * Confirm dismisses the sheet and then notifies the listener. Dismissal itself is never passed on
 * to the listener.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WithdrawNoPaymentBottomPopup extends BottomPopupView {

    public TextView titleText, messageText;
    public ImageView closeIcon;

    public ShapeTextView cancelButton, confirmButton;
    public ImageView iconImage;
    /**
     * True shows the verifying icon and the payment-checking message. False shows the no-payment
     * icon and the add prompt.
     */
    public boolean verifying;

    public String currencyCode;
    public OnConfirmClickListener listener;

    public WithdrawNoPaymentBottomPopup(@NonNull Context context, String currencyCode, boolean verifying, OnConfirmClickListener listener) {
        super(context);
        this.currencyCode = currencyCode;
        this.verifying = verifying;
        this.listener = listener;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_no_payment_alert;
    }

    private void initViews() {
        titleText = findViewById(R.id.bottom_sheet_title);
        closeIcon = findViewById(R.id.bottom_close);
        messageText = findViewById(R.id.bottom_sheet_message);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        iconImage = findViewById(R.id.bottom_sheet_icon);
        // A null or empty code falls back to the plain withdraw title. Otherwise the code is
        // formatted into your_withdraw_currency, so "USD" yields that string with USD filled in.
        if (!TextUtils.isEmpty(this.currencyCode)) {
            titleText.setText(getContext().getResources().getString(R.string.your_withdraw_currency, this.currencyCode));
        } else {
            titleText.setText(R.string.withdraw);
        }
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelButton.setVisibility(GONE);
        if (verifying) {
            iconImage.setImageResource(R.mipmap.bottom_alert_payment_verifying);
            messageText.setText(R.string.withdraw_payment_checking);
            confirmButton.setText(R.string.see_now);
        } else {
            iconImage.setImageResource(R.mipmap.bottom_alert_no_payment);
            messageText.setText(R.string.withdraw_no_payment);
            confirmButton.setText(R.string.add_immediate);
        }
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The sheet closes before onConfirm runs, so the listener can open another screen
                // without this popup still on top.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onCreate() {
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty, so OnConfirmClickListener.onDismiss is never called by this class, even though
     * implementers must supply it.
     */
    @Override
    public void onDismiss() {
    }

    public interface OnConfirmClickListener {
        void onConfirm();

        void onDismiss();
    }
}
