package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserAccountLongAccessor {
    /**
     * Returns the uid from account info, whereas UserProfileLongAccessor reads the profile uid.
     */
    public static long getAccountLong() {
        return UserUtil.getInstance().getAccountInfo().getUid();
    }
}
