package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

/**
 * The platform of the stock account. Read again on every call.
 */
public final class SecondaryPlatformReader {
    public static int read() {
        return UserUtil.getInstance().getStockAccount().getPlatform();
    }
}
