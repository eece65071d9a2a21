package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserAccountStringAccessor {
    public static String getAccountString() {
        // Returns the account key from account info, read on each call.
        return UserUtil.getInstance().getAccountInfo().getAccountKey();
    }
}
