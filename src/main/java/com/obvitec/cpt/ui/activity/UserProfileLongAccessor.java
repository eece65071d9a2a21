package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserProfileLongAccessor {
    /**
     * Returns the stock account's login, whereas UserAccountLongAccessor reads the active one.
     */
    public static long getProfileLong() {
        return UserUtil.getInstance().getStockAccount().getLogin();
    }
}
