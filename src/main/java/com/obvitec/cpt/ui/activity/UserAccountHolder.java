package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

/**
 * Reads the account id of the stock account of the shared UserUtil instance.
 */
public final class UserAccountHolder {

    public static String getUserAccount() {
        return UserUtil.getInstance().getStockAccount().getId();
    }
}
