/*
 * Bottom sheet for entering a rejection reason, with a live character counter. Confirm trims the
 * input; an empty result shows a toast and keeps the sheet open, while a non-empty one goes to the
 * listener and the sheet closes. Cancel only closes. Every button tap is reported to the Sensors
 * tracker.
 */
package com.obvitec.cpt.ui.mam.master;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 底部悬浮框：拒绝解绑原因填写弹框。
 * <p>
 * 输入框与字数统计（计数上限 50），「取消」/「确认」按钮。
 * 确认时校验非空，否则 Toast 提示；通过后回调原因字符串给页面发起接口。
 */
public class MamUnbindRejectPopup extends BottomPopupView {

    /** 字数统计显示的上限。 */
    public static final int MAX_REASON_LENGTH = 50;

    /**
     * Receives the trimmed, non-empty reason; it is never called for blank input.
     */
    public interface OnRejectListener {
        void onReject(String reason);
    }

    /**
     * May be null, in which case confirm just closes the sheet.
     */
    public final OnRejectListener listener;

    public MamUnbindRejectPopup(@NonNull Context context, OnRejectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_mam_unbind_reject;
    }

    @Override
    public void onCreate() {
        EditText etReason = findViewById(R.id.et_reject_reason);
        TextView tvCounter = findViewById(R.id.tv_reject_counter);
        // The counter starts at 0 before any typing.
        tvCounter.setText(getContext().getString(R.string.mam_unbind_reject_counter_fmt, 0));

        // [事件] 输入时实时更新字数统计。
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The displayed count is capped at MAX_REASON_LENGTH; this cap affects only the
                // number shown. Example: 60 characters typed shows 50.
                int length = s == null ? 0 : s.length();
                tvCounter.setText(getContext().getString(R.string.mam_unbind_reject_counter_fmt,
                        Math.min(length, MAX_REASON_LENGTH)));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // [事件] 取消：仅关闭弹框。
        findViewById(R.id.btn_reject_cancel).setOnClickListener(v -> onCancelClick(v));
        // [事件] 确认：校验非空 → 回调并关闭；空则 Toast 提示且保持打开。
        findViewById(R.id.btn_reject_confirm).setOnClickListener(v -> onConfirmClick(etReason, v));
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onConfirmClick(EditText etReason, View v) {
        // Trimming makes whitespace-only input count as empty.
        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            // The click is tracked even though validation failed, and the sheet stays open for
            // another try.
            Toaster.showShort(R.string.mam_unbind_reject_empty);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (listener != null) {
            listener.onReject(reason);
        }
        // Dismissal happens after the callback, so the page's request starts before the sheet
        // closes.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
