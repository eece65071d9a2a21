package com.obvitec.cpt.ui.pushset;

import android.view.View;

/**
 * 价格提醒通知浮窗按钮的点击监听器。
 *
 * Opens the app's details settings, as the banner's enable button in PriceAlertNotificationHelper does.
 */
public final class PriceAlertNotificationClickListener implements View.OnClickListener {
    public PriceAlertNotificationClickListener() {
    }

    @Override
    public void onClick(View view) {
        // This listener keeps no state of its own.
        com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
    }

    public PriceAlertNotificationClickListener(int i) {
    }
}
