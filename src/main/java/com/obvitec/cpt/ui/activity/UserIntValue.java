package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserIntValue {

    /**
     * Returns the user-info KYC status as an int, unlike the string-returning neighbours.
     */
    public static int getUserIntValue() {
        return UserUtil.getInstance().getUserInfo().getKycStatus();
    }
}
