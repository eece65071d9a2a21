/*
 * A bottom sheet asking the user to confirm rejecting a follow invitation, with the master login
 * and name filled into its message. Cancel only dismisses the sheet. Confirm runs the given
 * listener and then dismisses. Both clicks are reported to Sensors Data.
 */
package com.obvitec.cpt.ui.mam.sub;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Mam + 框架 · 拒绝跟单邀请前的二次确认弹窗。
 *
 * <p>展示主 MAM 账号 login + 名称，取消按钮关闭弹窗，
 * 确认按钮触发 {@link OnConfirmListener#onConfirm()} 后关闭弹窗。
 */
public class MamRejectInvitePopup extends BottomPopupView {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public final String masterLogin;
    public final String masterName;
    public final OnConfirmListener confirmListener;

    public MamRejectInvitePopup(@NonNull Context context, String masterLogin,
                                String masterName, OnConfirmListener confirmListener) {
        super(context);
        this.masterLogin = masterLogin;
        this.masterName = masterName;
        this.confirmListener = confirmListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_mam_reject_invite;
    }

    @Override
    public void onCreate() {
        // Runs after the layout is inflated, so the message and buttons can be found here.
        TextView msg = findViewById(R.id.tv_reject_invite_msg);
        msg.setText(getContext().getString(R.string.mam_reject_invite_msg,
                masterLogin, masterName));
        findViewById(R.id.btn_reject_invite_cancel).setOnClickListener(v -> onCancelClick(v));
        findViewById(R.id.btn_reject_invite_confirm).setOnClickListener(v -> onConfirmClick(v));
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // The listener runs before dismissal, and a null listener makes confirm act like cancel.
        if (confirmListener != null) confirmListener.onConfirm();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
