/*
 * Shows a centered popup announcing that a real account has been opened and that trading follows a
 * deposit. It uses the shared status layout with the upper description and the top button hidden.
 * Views are bound in onCreate after inflation. The close button only dismisses. The bottom button
 * dismisses and then, if the user utility has an active account, opens the recharge-type screen
 * for that account's id; otherwise it shows an error toast. Each handler reports the click to the
 * analytics helper as its last step.
 */
package com.obvitec.cpt.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RealAccountOpenSuccessDialog extends CenterPopupView {
    public ImageView closeButton;
    public ImageView centerImage;
    public TextView descTop;
    public TextView title;
    public TextView descBottom;
    public AppCompatButton buttonTop;
    public AppCompatButton buttonBottom;

    public RealAccountOpenSuccessDialog(@NonNull Context context) {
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

        centerImage.setImageResource(R.mipmap.verify_success_img);
        descTop.setVisibility(View.GONE);
        title.setText(R.string.real_account_open_success);
        descBottom.setText(R.string.trade_after_recharge);
        buttonTop.setVisibility(View.GONE);
        buttonBottom.setText(R.string.recharge_now);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                RealAccountOpenSuccessDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The top button is hidden above, so this handler only matters if a caller shows it again.
        buttonTop.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                RealAccountOpenSuccessDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        buttonBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                RealAccountOpenSuccessDialog.this.dismiss();
                // Without an active account, getId() would throw a NullPointerException, so the
                // toast takes the place of navigation in that case.
                if (UserUtil.getInstance().getActiveAccount() == null) {
                    Toaster.show(R.string.current_account_error);
                } else {
                    // Launches from the popup's hosting activity rather than from getContext(),
                    // unlike the other popups in this package.
                    RechargeTypeActivity.start(
                            RealAccountOpenSuccessDialog.this.getActivity(),
                            UserUtil.getInstance().getActiveAccount().getId());
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
