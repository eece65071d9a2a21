/*
 * Shows a centered popup confirming that registration succeeded and welcoming the user to a demo
 * account. It uses the shared status layout with only the top button hidden. Views are bound in
 * onCreate after inflation. All three handlers only dismiss the popup and report the click to the
 * analytics helper, so none of the buttons starts another screen.
 */
package com.obvitec.cpt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.obvitec.cpt.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimulateOpenSuccessDialog extends CenterPopupView {
    public ImageView closeButton;
    public ImageView centerImage;
    public TextView descTop;
    public TextView title;
    public TextView descBottom;
    public AppCompatButton buttonTop;
    public AppCompatButton buttonBottom;

    public SimulateOpenSuccessDialog(@NonNull Context context) {
        super(context);
    }

    public SimulateOpenSuccessDialog(Context context, int style) {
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

        centerImage.setImageResource(R.mipmap.regist_success);
        descTop.setText(R.string.regist_success);
        // descBottom is neither set nor hidden here, unlike the other popups on this layout, so it
        // shows whatever the layout defines.
        title.setText(R.string.welcome_demo_account);
        buttonTop.setVisibility(View.GONE);
        buttonBottom.setText(R.string.trade_now);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                SimulateOpenSuccessDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        buttonTop.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                SimulateOpenSuccessDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Does the same as the close button, dismiss and track, whatever the trade-now label on
        // the button.
        buttonBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                SimulateOpenSuccessDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
