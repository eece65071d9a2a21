/*
 * Bottom sheet that displays three strings the caller has already formatted and offers cancel and
 * confirm buttons. Cancel only dismisses. Confirm calls the listener first and then dismisses.
 * Both handlers report the click to the Sensors tracker after dismissing.
 */
package com.obvitec.cpt.ui.mam.master;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 底部悬浮框：同意解绑确认框。
 * <p>
 * 展示「账号」「收益余额」「持仓情况」。
 */
public class MamUnbindAgreePopup extends BottomPopupView {

    /**
     * Fires once per confirm tap, before the sheet closes.
     */
    public interface OnAgreeListener {
        void onAgree();
    }

    /**
     * Shown exactly as passed in; no formatting or null handling happens here.
     */
    public final String accountText;
    public final String profitText;
    public final String positionText;
    public final OnAgreeListener listener;

    public MamUnbindAgreePopup(@NonNull Context context, String accountText,
                               String profitText, String positionText, OnAgreeListener listener) {
        super(context);
        this.accountText = accountText;
        this.profitText = profitText;
        this.positionText = positionText;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_mam_unbind_agree;
    }

    @Override
    public void onCreate() {
        ((TextView) findViewById(R.id.tv_agree_account)).setText(accountText);
        ((TextView) findViewById(R.id.tv_agree_profit_left)).setText(profitText);
        ((TextView) findViewById(R.id.tv_agree_position)).setText(positionText);

        // The lambdas hand off to the annotated methods, which also record the click.
        findViewById(R.id.btn_agree_cancel).setOnClickListener(v -> onCancelClick(v));
        findViewById(R.id.btn_agree_confirm).setOnClickListener(v -> onConfirmClick(v));
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // With no listener, confirm behaves like cancel apart from which view is tracked.
        if (listener != null) {
            listener.onAgree();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
