package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserProfileLongAccessor {
    /**
     * Returns the profile uid, whereas UserAccountLongAccessor reads it from account info.
     */
    public static long getProfileLong() {
        return UserUtil.getInstance().getProfile().getUid();
    }
}
