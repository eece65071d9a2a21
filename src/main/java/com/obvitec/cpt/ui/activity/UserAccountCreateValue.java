package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

public final class UserAccountCreateValue {

    /**
     * Reads the create value of the stock account, not the active one.
     */
    public static String getUserAccountCreateValue() {
        return String.valueOf(UserUtil.getInstance().getStockAccount().getCreateValue());
    }
}
