package com.obvitec.cpt.ui.pushset;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * 价格提醒通知浮窗的弱引用检查器。
 *
 * 委托给 {@link PriceAlertNotificationHelper#isCleared} 处理传入的弱引用。
 */
public final class PriceAlertNotificationWeakRefMapper implements Function1 {
    public PriceAlertNotificationWeakRefMapper() {
    }

    @Override
    public Object invoke(Object reference) {
        // An argument that is not a WeakReference throws ClassCastException; null passes the cast
        // unchanged.
        return PriceAlertNotificationHelper.isCleared((WeakReference) reference);
    }

    public PriceAlertNotificationWeakRefMapper(int i) {
    }
}
