package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserCreateValue {

    /**
     * Reads the env (trade server) of the active account.
     */
    public static String getUserCreateValue() {
        return UserUtil.getInstance().getActiveAccount().getTradeServer();
    }
}
