/*
 * Bottom sheet warning that a phone number or email is not verified, with the wording chosen by
 * the type given at construction. initViews sets the fixed title, builds the message from the
 * type, and wires close and confirm. Close only dismisses; confirm dismisses and then passes the
 * type back to the listener.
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

public class NoVerifyPhoneOrEmailBottomPopup extends BottomPopupView {

    private TextView titleText;
    private ImageView closeButton;
    private TextView messageText;
    private ShapeTextView confirmButton;
    /**
     * Public so callers can pass these codes to the constructor; the same value comes back in
     * onConfirm.
     */
    public static final int PHONE_TYPE = 2;
    public static final int EMAIL_TYPE = 1;
    private ImageView iconImage;

    private int type;// 1-email 2-phone

    // 监听器对象
    private OnConfirmClickListener listener;

    public NoVerifyPhoneOrEmailBottomPopup(@NonNull Context context, int type, OnConfirmClickListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
    }

    private void initViews() {

        titleText = (TextView) findViewById(R.id.bottom_sheet_title);
        closeButton = (ImageView) findViewById(R.id.bottom_close);
        messageText = (TextView) findViewById(R.id.bottom_sheet_message);
        confirmButton = findViewById(R.id.confirm_button);
        iconImage = findViewById(R.id.bottom_sheet_icon);

        titleText.setText(R.string.cpt_danger_alert);

        closeButton.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Only PHONE_TYPE picks the phone string; every other type, including EMAIL_TYPE, gets the
        // email string.
        String msg = type == PHONE_TYPE ? getResources().getString(R.string.phone_num) : getResources().getString(R.string.email);

        // The chosen word is passed as all three format arguments.
        messageText.setText(getResources().getString(R.string.phone_email_not_verified_desc, msg, msg, msg));

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Dismisses before calling the listener and passes back, unchanged, the type
                // stored at construction.
                dismiss();

                if (listener != null) {
                    listener.onConfirm(type);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_no_verify_phone_email;
    }

    @Override
    public void onCreate() {
        initViews();

    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Neither method has a default, so implementers must provide both.
     */
    public interface OnConfirmClickListener {

        void onConfirm(int type);

        void onCancel();

    }

}
