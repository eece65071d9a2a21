/*
 * Bottom sheet that blocks a withdrawal depending on an int identity-verification state. The
 * message text is looked up by building a string resource name from that state. States 0, 1 and 3
 * each get their own icon and button label. The cancel button is always hidden, so confirm and the
 * close icon are the only ways out. The listener receives onConfirm from the button and onDismiss
 * whenever the popup reports that it has been dismissed.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WithdrawNoKycBottomPopup extends BottomPopupView {

    public TextView titleText, messageText;
    public ImageView closeIcon;

    public ShapeTextView cancelButton, confirmButton;
    public ImageView iconImage;
    /**
     * Appended to "withdraw_kyc" to form a string resource name, and also selects the icon and
     * button text.
     */
    public int kycState;
    /**
     * May be null. Both callbacks check for null before use.
     */
    public OnConfirmClickListener listener;

    public WithdrawNoKycBottomPopup(@NonNull Context context, int kycState, OnConfirmClickListener listener) {
        super(context);
        this.kycState = kycState;
        this.listener = listener;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_no_kyc_alert;
    }

    /**
     * Runs from onCreate, after the layout has been inflated, so findViewById returns the views of
     * cpt_popup_no_kyc_alert.
     */
    private void initViews() {
        titleText = findViewById(R.id.bottom_sheet_title);
        closeIcon = findViewById(R.id.bottom_close);
        messageText = findViewById(R.id.bottom_sheet_message);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        iconImage = findViewById(R.id.bottom_sheet_icon);
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cancelButton.setVisibility(GONE);
        // getIdentifier returns 0 when no resource named, for example, "withdraw_kyc2" exists, and
        // getString(0) then throws, so each state passed in needs a matching string.
        messageText.setText(getResources().getString(getResources().getIdentifier("withdraw_kyc" + kycState, "string", getContext().getPackageName())));
        // No branch exists for a state of 2 or above 3, so those states keep the icon and button
        // text from the layout.
        if (kycState == 0) {
            iconImage.setImageResource(R.mipmap.bottom_alert_no_kyc);
            confirmButton.setText(getResources().getString(R.string.verify_immediate));
        } else if (kycState == 1) {
            iconImage.setImageResource(R.mipmap.bottom_alert_kyc_verifying);
            confirmButton.setText(getResources().getString(R.string.goto_simulate_trade));
        } else if (kycState == 3) {
            iconImage.setImageResource(R.mipmap.bottom_alert_no_kyc);
            confirmButton.setText(getResources().getString(R.string.see_now));
        }
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismiss runs first, so after confirming, the listener receives onConfirm here
                // and also onDismiss through onDismiss below.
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
     * Forwards every dismissal, whether from the close icon or from confirm, so onDismiss can fire
     * without onConfirm.
     */
    @Override
    public void onDismiss() {
        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }

    public interface OnConfirmClickListener {
        void onConfirm();

        void onDismiss();
    }
}
