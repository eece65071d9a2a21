package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.ConfigUtil;

/**
 * The platform of the default stock trade environment (used without a stock account). Read again
 * on every call.
 */
public final class GuestStockPlatform {
    public static int get() {
        return ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform();
    }
}
