package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

/**
 * The account type of the active trading account, as text. Read again on every call.
 */
public final class TradeTrackAccountType {
    public static String get() {
        return String.valueOf(UserUtil.getInstance().getActiveAccount().getAccountType());
    }
}
