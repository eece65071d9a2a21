/*
 * Shows a centered popup asking the user to complete video verification, with a verify button and
 * a later option. It reports its dismissal to a listener passed in at construction. The verify
 * button dismisses and opens the registration-complete screen, and the later option only
 * dismisses. onDismiss is overridden to forward to the listener, so the caller hears of every
 * close, whatever button caused it.
 */
package com.obvitec.cpt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoVerifyRequiredDialog extends CenterPopupView {
    public AppCompatButton verifyButton;
    public TextView laterButton;
    /**
     * May be null. onDismiss checks it before calling.
     */
    public DismissListener dismissListener;

    public VideoVerifyRequiredDialog(@NonNull Context context, DismissListener listener) {
        super(context);
        dismissListener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_dialog_video_verify_required;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    private void initViews() {
        verifyButton = (AppCompatButton) findViewById(R.id.dialog_button_verify);
        laterButton = (TextView) findViewById(R.id.dialog_button_later);

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                VideoVerifyRequiredDialog.this.dismiss();
                RegistCompleteActivity.start(getContext(), null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                VideoVerifyRequiredDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public interface DismissListener {
        void onDismiss();
    }

}
