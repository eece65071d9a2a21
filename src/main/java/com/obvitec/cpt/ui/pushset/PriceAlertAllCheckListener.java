package com.obvitec.cpt.ui.pushset;

import android.widget.CompoundButton;

/**
 * 全部价格提醒品种页勾选事件监听器。
 *
 * 将勾选状态变化转发给 {@link PriceAlertAllActivity#onSelectAllCheckedChanged}。
 */
public final class PriceAlertAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public PriceAlertAllCheckListener() {
    }

    /** 将回调转发给页面。 */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // This is a static call, so the listener holds no page reference and one instance can be
        // reused.
        PriceAlertAllActivity.onSelectAllCheckedChanged(button, isChecked);
    }

    public PriceAlertAllCheckListener(int i) {
    }
}
