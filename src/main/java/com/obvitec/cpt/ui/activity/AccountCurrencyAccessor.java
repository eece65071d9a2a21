package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

/**
 * The base currency of the active trading account. Read again on every call.
 */
public final class AccountCurrencyAccessor {
    public static String getCurrency() {
        return UserUtil.getInstance().getActiveAccount().getBaseCurrency();
    }
}
