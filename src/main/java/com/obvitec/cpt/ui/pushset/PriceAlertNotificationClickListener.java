package com.obvitec.cpt.ui.pushset;

import android.view.View;

/**
 * 价格提醒通知浮窗按钮的点击监听器。
 *
 * 委托给 {@link PriceAlertNotificationHelper#onEnableClick} 处理。
 */
public final class PriceAlertNotificationClickListener implements View.OnClickListener {
    public PriceAlertNotificationClickListener() {
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on unchanged; this listener keeps no state of its own.
        PriceAlertNotificationHelper.onEnableClick(view);
    }

    public PriceAlertNotificationClickListener(int i) {
    }
}
