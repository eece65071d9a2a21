package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserAccountLongAccessor {
    /**
     * Returns the active account's login, whereas UserProfileLongAccessor reads the stock one.
     */
    public static long getAccountLong() {
        return UserUtil.getInstance().getActiveAccount().getLogin();
    }
}
