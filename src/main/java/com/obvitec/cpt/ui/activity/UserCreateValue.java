package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserCreateValue {

    /**
     * Reads the create value of the active account, as a string.
     */
    public static String getUserCreateValue() {
        return String.valueOf(UserUtil.getInstance().getActiveAccount().getCreateValue());
    }
}
