/*
 * Shows a centered verification-failed popup with its own layout and two ways out. initViews looks
 * up the image and description but sets no text or images on them, so what the popup shows comes
 * from the layout itself. The top button closes the popup and opens the activity-center screen.
 * The bottom button closes it and opens the registration-complete screen. Both report the click to
 * the analytics helper after doing so.
 */
package com.obvitec.cpt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.ActivityCenterActivity;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class KycVerifyFailedNewDialog extends CenterPopupView {
    public ImageView centerImage;
    public TextView descText;
    public AppCompatButton buttonTop;
    public AppCompatButton buttonBottom;

    public KycVerifyFailedNewDialog(@NonNull Context context) {
        super(context);
    }

    public KycVerifyFailedNewDialog(Context context, int style) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_dialog_kyc_fail;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    private void initViews() {
        centerImage = findViewById(R.id.dialog_center_image);
        descText = findViewById(R.id.dialog_desc);
        buttonTop = findViewById(R.id.dialog_button_top);
        buttonBottom = findViewById(R.id.dialog_button_bottom);

        // Both handlers dismiss before they start the next activity, and they use the popup's
        // getContext() as the launch context.
        buttonTop.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                KycVerifyFailedNewDialog.this.dismiss();
                ActivityCenterActivity.start(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        buttonBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                KycVerifyFailedNewDialog.this.dismiss();
                RegistCompleteActivity.start(getContext(), null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
