package com.obvitec.cpt.ui.pushset;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * 价格提醒通知浮窗的弱引用检查器。
 *
 * True when the reference has been cleared, as PriceAlertNotificationHelper prunes its banners.
 */
public final class PriceAlertNotificationWeakRefMapper implements Function1 {
    public PriceAlertNotificationWeakRefMapper() {
    }

    @Override
    public Object invoke(Object reference) {
        // An argument that is not a WeakReference throws ClassCastException.
        return ((WeakReference) reference).get() == null;
    }

    public PriceAlertNotificationWeakRefMapper(int i) {
    }
}
