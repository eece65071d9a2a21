/*
 * Shows a bottom sheet that asks the user to confirm a fee, filling three rows from a
 * UCardOpenFeeCurrencyApi.Bean. The bean and listener are stored by the constructor and read only
 * in onCreate through initViews, after the layout named by getImplLayoutId exists. The close icon,
 * the cancel button and the confirm button each ask the popup to dismiss. Each then reports
 * through the single onConfirm(boolean): true for confirm, false for the other two.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.http.cptapi.UCardOpenFeeCurrencyApi;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OpenUCardConfirmBottomPopup extends BottomPopupView {
    public TextView titleText;
    public ImageView closeImage;
    public TextView payAmountText;
    public TextView exchangeRateText;
    public TextView realPayAmountText;
    public ShapeTextView cancelButton;
    public ShapeTextView confirmButton;
    public OnUCardConfirmListener listener;
    public UCardOpenFeeCurrencyApi.Bean feeInfo;

    /**
     * Only stores the arguments; the views are looked up later, so feeInfo must still be set when
     * onCreate runs.
     */
    public OpenUCardConfirmBottomPopup(@NonNull Context context, UCardOpenFeeCurrencyApi.Bean feeInfo, OnUCardConfirmListener l) {
        super(context);
        this.feeInfo = feeInfo;
        listener = l;
    }

    private void initViews() {
        titleText = (TextView)findViewById(R.id.bottom_sheet_title);
        closeImage = (ImageView)findViewById(R.id.bottom_close);
        payAmountText = (TextView)findViewById(R.id.pay_amount_value);
        exchangeRateText = (TextView)findViewById(R.id.exchange_rate_value);
        realPayAmountText = (TextView)findViewById(R.id.real_pay_amount_value);
        cancelButton = (ShapeTextView)findViewById(R.id.cancel_button);
        confirmButton = (ShapeTextView)findViewById(R.id.confirm_button);

        // Bean values go straight into the three rows with no formatting or unit. The
        // exchange-rate row is filled from getFree, and the real-pay row from getAmount.
        payAmountText.setText(feeInfo.getAmountUSDT());
        exchangeRateText.setText(feeInfo.getFree());
        realPayAmountText.setText(feeInfo.getAmount());

        // The close icon is reported exactly like cancel: dismiss is requested, then
        // onConfirm(false) is called.
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                OpenUCardConfirmBottomPopup.this.dismiss();
                if(listener != null) {
                    listener.onConfirm(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // This is the only control that reports true to the listener.
                OpenUCardConfirmBottomPopup.this.dismiss();
                if(listener != null) {
                    listener.onConfirm(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                OpenUCardConfirmBottomPopup.this.dismiss();
                if(listener != null) {
                    listener.onConfirm(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_comfirm_openucard;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    /**
     * The flag is true only for the confirm button and false for the close icon and the cancel
     * button. In every case dismiss has already been requested before the callback runs, so the
     * flag does not control whether the sheet closes.
     */
    public interface OnUCardConfirmListener {
        void onConfirm(boolean closeDialog);
    }
}
