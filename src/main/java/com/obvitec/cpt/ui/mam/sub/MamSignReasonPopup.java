/*
 * Bottom sheet that shows the full sign reason text, with a close button and a re-sign button.
 */
package com.obvitec.cpt.ui.mam.sub;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 展示签署原因全文的底部弹窗。
 * <p>
 * 底部两个操作：关闭 / 重新签字。
 * resignAction 由调用方传入，点"重新签字"后在弹窗关闭后执行；未传入时仅关闭弹窗。
 */
public class MamSignReasonPopup extends BottomPopupView {

    /**
     * Shown in place of a null or empty reason.
     */
    public static final String PLACEHOLDER = "--";

    public final String reason;
    /**
     * May be null, in which case re-sign acts like close.
     */
    public final Runnable resignAction;

    public MamSignReasonPopup(@NonNull Context context, String reason, @Nullable Runnable resignAction) {
        super(context);
        this.reason = reason;
        this.resignAction = resignAction;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_mam_sign_reason;
    }

    @Override
    public void onCreate() {
        TextView tvReason = findViewById(R.id.tv_sign_reason_content);
        tvReason.setText(TextUtils.isEmpty(reason) ? PLACEHOLDER : reason);
        findViewById(R.id.btn_sign_reason_close).setOnClickListener(v -> onCloseClick());
        findViewById(R.id.btn_sign_reason_resign).setOnClickListener(v -> onResignClick());
    }

    private void onCloseClick() {
        dismiss();
    }

    private void onResignClick() {
        if (resignAction == null) {
            dismiss();
            return;
        }
        // Hands the action to dismissWith, which runs it after the popup has closed.
        dismissWith(resignAction);
    }
}
