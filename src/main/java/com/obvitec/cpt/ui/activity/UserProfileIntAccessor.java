package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserProfileIntAccessor {
    /**
     * Reads the stock account's platform on each call, with nothing cached.
     */
    public static int getProfileInt() {
        return UserUtil.getInstance().getStockAccount().getPlatform();
    }
}
