/*
 * Shows a bottom popup with an animation view and two buttons, one leading to identity
 * verification and one to recharging. Each button dismisses the popup first, then starts
 * KycV2Activity with the user's country or RechargeTypeActivity with the active account id.
 * Navigation is skipped when the user info or the active account is null. An optional
 * dismissAction set through setOnDismissAction runs from onDismiss, after the base class's own
 * onDismiss.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.activity.KycV2Activity;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RegistSuccessPopup extends BottomPopupView {

    public ShapeTextView realNameButton;
    public ShapeTextView rechargeButton;
    public LottieAnimationView successAnimView;
    /** Runs once the popup has been dismissed, however it was closed. */
    public Runnable dismissAction;

    public RegistSuccessPopup(Context context, int type) {
        super(context);
    }

    public RegistSuccessPopup(@NonNull Context context) {
        super(context);
    }

    private void initViews() {

        realNameButton = (ShapeTextView) findViewById(R.id.real_name_btn);
        rechargeButton = (ShapeTextView) findViewById(R.id.recharge_btn);
        successAnimView = (LottieAnimationView) findViewById(R.id.success_anim_view);

        realNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                // The null check guards the chained getCountry call, so without user info the
                // popup only closes.
                if (UserUtil.getInstance().getUserInfo() != null) {
                    KycV2Activity.start(getContext(), UserUtil.getInstance().getUserInfo().getCountry());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                // Without an active account the popup closes without opening the recharge screen.
                if (UserUtil.getInstance().getActiveAccount() != null) {
                    RechargeTypeActivity.start(getContext(), UserUtil.getInstance().getActiveAccount().getId());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_regist_success;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    /**
     * Holds a single action, so a later call replaces the earlier one, and passing null clears it.
     */
    public void setOnDismissAction(Runnable action) {
        this.dismissAction = action;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (dismissAction != null) {
            dismissAction.run();
        }
    }
}
