/*
 * Shows a bottom sheet that asks the user to confirm a copy-trade action. The caller supplies the
 * title, an optional subtitle, optional warning and info boxes, and the confirm-button label.
 * onCreate shows each optional part only when its text is non-empty and hides it otherwise. Cancel
 * just closes the sheet, while confirm closes it and then runs the supplied action.
 */
package com.obvitec.cpt.ui.copytrade.following;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 跟单操作的二次确认弹窗。
 * 副标题、警告框、提示框可选；按钮文本可定制。
 */
public class CopyTradeConfirmPopup extends BottomPopupView {

    /**
     * All texts are fixed at construction and applied once in onCreate.
     */
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence warningText;
    public final CharSequence infoText;
    /**
     * Null or empty keeps the button label from the layout.
     */
    public final CharSequence confirmText;
    /**
     * May be null; confirming then only closes the sheet.
     */
    public final Runnable onConfirm;

    public CopyTradeConfirmPopup(@NonNull Context context,
                                 CharSequence title,
                                 CharSequence subtitle,
                                 CharSequence warningText,
                                 CharSequence infoText,
                                 CharSequence confirmText,
                                 Runnable onConfirm) {
        super(context);
        this.title = title;
        this.subtitle = subtitle;
        this.warningText = warningText;
        this.infoText = infoText;
        this.confirmText = confirmText;
        this.onConfirm = onConfirm;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_copytrade_confirm;
    }

    @Override
    public void onCreate() {
        TextView titleView = findViewById(R.id.tv_confirm_title);
        titleView.setText(title);

        bindOptionalText(R.id.tv_confirm_subtitle, subtitle);
        bindOptionalBox(R.id.box_confirm_warn, R.id.tv_confirm_warn, warningText);
        bindOptionalBox(R.id.box_confirm_info, R.id.tv_confirm_info, infoText);

        if (!TextUtils.isEmpty(confirmText)) {
            TextView ok = findViewById(R.id.btn_confirm_ok);
            ok.setText(confirmText);
        }

        findViewById(R.id.btn_confirm_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.btn_confirm_ok).setOnClickListener(this::onConfirmClick);
    }

    /**
     * Sets the visibility on every call, so a view is always left in a known state.
     */
    public final void bindOptionalText(int viewId, CharSequence text) {
        TextView view = findViewById(viewId);
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            view.setText(text);
        }
    }

    /**
     * Hides the whole box container rather than just its text, so no empty frame remains; the
     * inner text is only set when the box is shown.
     */
    public final void bindOptionalBox(int boxId, int textId, CharSequence text) {
        ShapeLinearLayout box = findViewById(boxId);
        if (TextUtils.isEmpty(text)) {
            box.setVisibility(GONE);
        } else {
            box.setVisibility(VISIBLE);
            TextView tv = findViewById(textId);
            tv.setText(text);
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // The action runs after dismiss, so it can open another popup without this one still on
        // screen.
        dismiss();
        if (onConfirm != null) {
            onConfirm.run();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
