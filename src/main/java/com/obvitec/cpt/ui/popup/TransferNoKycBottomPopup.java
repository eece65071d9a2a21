/*
 * Tells the user why a transfer cannot go ahead yet, based on their verification status, and
 * offers a single action button. bindViews hides cancel, looks up the message text by status, and
 * for statuses 0, 1 and 3 sets a matching icon and button label. The confirm button dismisses and
 * then calls onConfirm; the close icon only dismisses.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * desc   : 资金调度无KYC
 */
public class TransferNoKycBottomPopup extends BottomPopupView {

    /**
     * Chooses the message, icon and button label. The code marks 0 as no verification and 1 as
     * verification pending.
     */
    public int kycStatus;
    public OnConfirmClickListener listener;

    public TransferNoKycBottomPopup(@NonNull Context context, int kycStatus, OnConfirmClickListener listener) {
        super(context);
        this.kycStatus = kycStatus;
        this.listener = listener;
    }

    public TextView titleView;
    public ImageView closeIcon;
    public TextView messageView;
    public ShapeTextView cancelButton;
    public ShapeTextView confirmButton;
    public ImageView iconView;

    private void bindViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        closeIcon = findViewById(R.id.bottom_close);
        messageView = findViewById(R.id.bottom_sheet_message);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        iconView = findViewById(R.id.bottom_sheet_icon);

        closeIcon.setOnClickListener(v -> {
            dismiss();
        });
        // Cancel is hidden, so the sheet shows one action button.
        cancelButton.setVisibility(GONE);
        // The message resource is found by name, so status 3 reads the string named transfer_kyc3.
        // A status with no such string makes getIdentifier return 0, and getString then throws
        // Resources.NotFoundException.
        messageView.setText(getResources().getString(getResources().getIdentifier("transfer_kyc" + kycStatus, "string", getContext().getPackageName())));
        if (kycStatus == 0) {// no kyc
            iconView.setImageResource(R.mipmap.bottom_alert_no_kyc);
            confirmButton.setText(getResources().getString(R.string.verify_immediate));
        } else if (kycStatus == 1) {// kyc waiting
            iconView.setImageResource(R.mipmap.bottom_alert_kyc_verifying);
            confirmButton.setText(getResources().getString(R.string.goto_simulate_trade));
        } else if (kycStatus == 3) {
            iconView.setImageResource(R.mipmap.bottom_alert_no_kyc);
            confirmButton.setText(getResources().getString(R.string.see_now));
        }

        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null)
                listener.onConfirm();
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_no_kyc_alert;
    }

    @Override
    public void onCreate() {
        bindViews();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface OnConfirmClickListener {
        void onConfirm();

        void onCancel();
    }
}
