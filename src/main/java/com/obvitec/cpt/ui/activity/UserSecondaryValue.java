package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserSecondaryValue {

    /**
     * Reads the platform of the active account, as a string.
     */
    public static String getUserSecondaryValue() {
        return String.valueOf(UserUtil.getInstance().getActiveAccount().getPlatform());
    }
}
