/*
 * Explains in a bottom sheet why a UCard application cannot go on, based on the KYC status passed
 * in. The message is resolved by resource name from the status, and the icon and confirm label are
 * picked for statuses 0, 1 and 3. Confirm dismisses and then calls onConfirm. The popup's
 * onDismiss hook forwards to the listener's onDismissed.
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

/**
 * ucard申请流程KYC异常BottomSheet
 */
public class UCardNoKycBottomPopup extends BottomPopupView {
    public TextView titleView;
    public ImageView closeView;
    public TextView messageView;
    public ImageView iconView;
    public ShapeTextView cancelButton;
    public ShapeTextView confirmButton;
    public int kycStatus;
    public OnConfirmClickListener listener;

    public UCardNoKycBottomPopup(@NonNull Context context, int kycStatus, OnConfirmClickListener listener) {
        super(context);
        this.kycStatus = kycStatus;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_no_kyc_alert;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.bottom_sheet_title);
        closeView = findViewById(R.id.bottom_close);
        messageView = findViewById(R.id.bottom_sheet_message);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        iconView = findViewById(R.id.bottom_sheet_icon);

        closeView.setOnClickListener(v -> dismiss());
        // Only the confirm button is used; the layout's cancel button is hidden.
        cancelButton.setVisibility(View.GONE);

        // 按KYC状态取对应的提示文案
        messageView.setText(getResources().getString(getResources().getIdentifier("ucard_kyc" + kycStatus, "string", getContext().getPackageName())));

        // For statuses other than 0, 1 and 3 the icon and button text stay as the layout defines
        // them.
        if (kycStatus == 0) {
            iconView.setImageResource(R.mipmap.bottom_alert_no_kyc);
            confirmButton.setText(getResources().getString(R.string.verify_immediate));
        } else if (kycStatus == 1) {
            iconView.setImageResource(R.mipmap.bottom_alert_kyc_verifying);
            confirmButton.setText(getResources().getString(R.string.goback));
        } else if (kycStatus == 3) {
            iconView.setImageResource(R.mipmap.bottom_alert_no_kyc);
            confirmButton.setText(getResources().getString(R.string.see_now));
        }

        confirmButton.setOnClickListener(v -> {
            // Because this dismisses, a listener on this path receives both onConfirm and
            // onDismissed.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface OnConfirmClickListener {
        void onConfirm();
        void onDismissed();
    }
}
