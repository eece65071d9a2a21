package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

/**
 * The env (trade server) of the stock account. Read again on every call.
 */
public final class StockEnvReader {
    public static String read() {
        return UserUtil.getInstance().getStockAccount().getTradeServer();
    }
}
