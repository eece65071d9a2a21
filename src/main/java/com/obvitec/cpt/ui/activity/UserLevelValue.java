package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserLevelValue {

    /**
     * Reads the group from the active account, not the stock account.
     */
    public static String getUserLevelValue() {
        return UserUtil.getInstance().getActiveAccount().getGroupName();
    }
}
