package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserAccountNameAccessor {
    public static String getAccountName() {
        // Returns the active account's id, read from UserUtil on each call.
        return UserUtil.getInstance().getActiveAccount().getId();
    }
}
