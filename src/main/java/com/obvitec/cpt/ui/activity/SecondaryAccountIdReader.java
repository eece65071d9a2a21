package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

/**
 * The account id of the stock account. Read again on every call.
 */
public final class SecondaryAccountIdReader {
    public static String read() {
        return UserUtil.getInstance().getStockAccount().getId();
    }
}
