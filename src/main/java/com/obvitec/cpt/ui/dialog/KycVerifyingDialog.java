/*
 * Shows a centered popup saying that verification is in progress and that a demo account has been
 * opened. It uses the shared status layout with the upper description and the top button hidden,
 * and the bottom button offers to trade now. Views are bound in onCreate after inflation. The
 * close button only dismisses. The bottom button dismisses, switches the config into simulate
 * mode, launches the demo splash screen with the "demo" argument and finishes the main activity
 * through the activity manager.
 */
package com.obvitec.cpt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.obvitec.cpt.R;
import com.obvitec.cpt.manager.ActivityManager;
import com.obvitec.cpt.ui.activity.DemoSplashActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.util.ConfigUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class KycVerifyingDialog extends CenterPopupView {
    public ImageView closeButton;
    public ImageView centerImage;
    public TextView descTop;
    public TextView title;
    public TextView descBottom;
    public AppCompatButton buttonTop;
    public AppCompatButton buttonBottom;

    public KycVerifyingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_dialog_regist_success;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.dialog_close_button);
        centerImage = (ImageView) findViewById(R.id.dialog_center_image);
        descTop = (TextView) findViewById(R.id.dialog_desc_top);
        title = (TextView) findViewById(R.id.dialog_title);
        descBottom = (TextView) findViewById(R.id.dialog_desc_bottom);
        buttonTop = (AppCompatButton) findViewById(R.id.dialog_button_top);
        buttonBottom = (AppCompatButton) findViewById(R.id.dialog_button_bottom);

        centerImage.setImageResource(R.mipmap.verifying);
        // The title carries the verifying text that the user actually sees, because descTop is
        // hidden on the next line.
        descTop.setText(R.string.verifying);
        descTop.setVisibility(View.GONE);
        title.setText(R.string.verifying);
        descBottom.setText(R.string.demo_account_has_opened);
        buttonTop.setVisibility(View.GONE);
        buttonBottom.setText(R.string.trade_now);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                KycVerifyingDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The top button is hidden above, so this listener only matters if it is shown again.
        buttonTop.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                KycVerifyingDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        buttonBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                KycVerifyingDialog.this.dismiss();
                // Order here: close the popup, set simulate mode on the config singleton, start
                // the demo splash screen, then finish MainActivity. The mode is already set by the
                // time the splash screen is started.
                ConfigUtil.getInstance().setSimulateMode(true);
                DemoSplashActivity.start(getContext(), "demo");
                // Closes MainActivity by its class through the shared activity manager, after the
                // splash screen has been started.
                ActivityManager.getInstance().finishActivity(MainActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
