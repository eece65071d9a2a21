package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

/**
 * The platform of the stock account. Read again on every call.
 */
public final class StockAccountMode {
    public static int get() {
        return UserUtil.getInstance().getStockAccount().getPlatform();
    }
}
