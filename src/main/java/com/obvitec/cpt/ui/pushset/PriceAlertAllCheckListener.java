package com.obvitec.cpt.ui.pushset;

import android.widget.CompoundButton;

/**
 * 全部价格提醒品种页勾选事件监听器。
 *
 * Tracks the click of the select-all box, as PriceAlertAllActivity does.
 */
public final class PriceAlertAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public PriceAlertAllCheckListener() {
    }

    /** 将回调转发给页面。 */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The listener holds no page reference, so one instance can be reused.
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }

    public PriceAlertAllCheckListener(int i) {
    }
}
