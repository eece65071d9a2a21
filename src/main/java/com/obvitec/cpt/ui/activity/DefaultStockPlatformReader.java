package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.ConfigUtil;

/**
 * The platform of the default stock trade environment (used without a stock account). Read again
 * on every call.
 */
public final class DefaultStockPlatformReader {
    public static int read() {
        return ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform();
    }
}
