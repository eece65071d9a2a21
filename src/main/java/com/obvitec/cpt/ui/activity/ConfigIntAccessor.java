package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.ConfigUtil;

public final class ConfigIntAccessor {
    /**
     * Reads the default stock trade environment's platform on every call.
     */
    public static int getConfigInt() {
        return ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform();
    }
}
