package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserAccountNameAccessor {
    public static String getAccountName() {
        // Returns the name from account info, read from UserUtil on each call.
        return UserUtil.getInstance().getAccountInfo().getName();
    }
}
