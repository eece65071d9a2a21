/*
 * Shows a bottom sheet with three actions, each of which first dismisses the popup. The
 * more-benefits text then opens the activity center, the real-name button only closes the popup,
 * and the exit button also finishes RegistCompleteActivity. Views are looked up and wired in
 * onCreate, so the public view fields stay null until then.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.ActivityCenterActivity;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GiftMoneyPopup extends BottomPopupView {
    //立即认证
    public ShapeTextView realNameButton;
    //退出认证
    public ShapeTextView exitButton;
    //查看更多福利
    public TextView moreBenefitText;

    public GiftMoneyPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Builds the same popup as the one-argument constructor.
     */
    public GiftMoneyPopup(Context context, int flag) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_gift_money;
    }

    @Override
    public void onCreate() {
        initListeners();
    }

    /**
     * Binds the three views from the inflated layout and attaches their click handlers; this must
     * run after inflation, which onCreate guarantees.
     */
    private void initListeners(){
        this.realNameButton = findViewById(R.id.real_name_btn);
        this.exitButton = findViewById(R.id.exit_btn);
        this.moreBenefitText = findViewById(R.id.more_benefit);

        this.moreBenefitText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                // Started with the popup's context right after dismissal.
                ActivityCenterActivity.start(getContext());

                // Each handler reports the click to the analytics helper only after its own work
                // is done.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.realNameButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.exitButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                // Finishes RegistCompleteActivity by class through ActivityUtils, closing the
                // screen behind this popup when that is the screen that opened it.
                ActivityUtils.finishActivity(RegistCompleteActivity.class);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
