package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.ConfigUtil;

public final class ConfigStringAccessor {
    public static String getConfigString() {
        // Reads the default stock trade environment's env on every call.
        return ConfigUtil.getInstance().getDefaultTradeStockEnv().getEnv();
    }
}
