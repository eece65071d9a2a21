package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserProfileIntAccessor {
    /**
     * Reads userType from the current profile on each call, with nothing cached.
     */
    public static int getProfileInt() {
        return UserUtil.getInstance().getProfile().getUserType();
    }
}
