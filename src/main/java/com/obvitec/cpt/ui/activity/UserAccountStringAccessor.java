package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserAccountStringAccessor {
    public static String getAccountString() {
        // Returns the active account's base currency, read on each call.
        return UserUtil.getInstance().getActiveAccount().getBaseCurrency();
    }
}
