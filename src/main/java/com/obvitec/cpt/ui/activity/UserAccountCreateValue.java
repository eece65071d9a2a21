package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserAccountCreateValue {

    /**
     * Reads the env (trade server) of the stock account, not the active one.
     */
    public static String getUserAccountCreateValue() {
        return UserUtil.getInstance().getStockAccount().getTradeServer();
    }
}
