package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserAccountLongStringAccessor {
    public static String getAccountLongString() {
        // Same login as UserAccountLongAccessor, turned into text with String.valueOf.
        return String.valueOf(UserUtil.getInstance().getActiveAccount().getLogin());
    }
}
