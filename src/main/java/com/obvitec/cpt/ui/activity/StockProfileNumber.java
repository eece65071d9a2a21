package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

/**
 * The login of the stock account. Read again on every call.
 */
public final class StockProfileNumber {
    public static long get() {
        return UserUtil.getInstance().getStockAccount().getLogin();
    }
}
