package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.ConfigUtil;

/**
 * The env (trade server) of the default stock trade environment (used without a stock account).
 * Read again on every call.
 */
public final class DefaultStockEnvReader {
    public static String read() {
        return ConfigUtil.getInstance().getDefaultTradeStockEnv().getEnv();
    }
}
