package com.obvitec.cpt.ui.pushset;

import android.view.View;

/**
 * 价格提醒通知浮窗“关闭”按钮的点击监听器。
 *
 * 委托给 {@link PriceAlertNotificationHelper#dismissBanner} 处理。
 */
public final class PriceAlertNotificationActionListener implements View.OnClickListener {
    public PriceAlertNotificationActionListener() {
    }

    @Override
    public void onClick(View view) {
        // This listener keeps no state of its own.
        PriceAlertNotificationHelper.dismissBanner();
    }

    public PriceAlertNotificationActionListener(int i) {
    }
}
