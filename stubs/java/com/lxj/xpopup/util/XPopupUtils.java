package com.lxj.xpopup.util;

import android.content.Context;

/** Stand-in for com.lxj.xpopup (not served by any registry here): screen measures for popups. */
public final class XPopupUtils {

    private XPopupUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
