/*
 * Shows a centered popup saying that verification failed. It uses the same layout as the other
 * account-status popups and reconfigures it: a failure image and message are set, the title, the
 * lower description and the top button are hidden, and the bottom button offers to see it now.
 * Views are looked up and wired in onCreate, after the popup has inflated the layout returned by
 * getImplLayoutId. The close button only dismisses. The bottom button dismisses and then opens the
 * registration-complete screen.
 */
package com.obvitec.cpt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class KycVerifyFailedDialog extends CenterPopupView {
    public ImageView closeButton;
    public ImageView centerImage;
    public TextView descTop;
    public TextView title;
    public TextView descBottom;
    public AppCompatButton buttonTop;
    public AppCompatButton buttonBottom;

    public KycVerifyFailedDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        // Several status popups share this layout, which is why initViews hides the parts this one
        // does not use.
        return R.layout.cpt_dialog_regist_success;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    /**
     * The view fields stay null until this runs from onCreate, so nothing should touch them before
     * the popup is created.
     */
    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.dialog_close_button);
        centerImage = (ImageView) findViewById(R.id.dialog_center_image);
        descTop = (TextView) findViewById(R.id.dialog_desc_top);
        title = (TextView) findViewById(R.id.dialog_title);
        descBottom = (TextView) findViewById(R.id.dialog_desc_bottom);
        buttonTop = (AppCompatButton) findViewById(R.id.dialog_button_top);
        buttonBottom = (AppCompatButton) findViewById(R.id.dialog_button_bottom);

        centerImage.setImageResource(R.mipmap.verify_failed);
        descTop.setText(R.string.verify_failed);
        title.setVisibility(View.GONE);
        descBottom.setVisibility(View.GONE);
        buttonTop.setVisibility(View.GONE);
        buttonBottom.setText(R.string.see_now);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                KycVerifyFailedDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The top button is hidden above, so this handler only fires if a caller makes that button
        // visible again.
        buttonTop.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                KycVerifyFailedDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        buttonBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                KycVerifyFailedDialog.this.dismiss();
                // Passes null as the second argument to the start helper, the same call the other
                // failure and video-verify popups make.
                RegistCompleteActivity.start(getContext(), null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
