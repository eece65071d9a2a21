package com.obvitec.cpt.http.cptapi;

import com.obvitec.cpt.util.UserUtil;

/**
 * The group of the active trading account. Read again on every call.
 */
public final class TradeAccountGroup {
    public static String get() {
        return UserUtil.getInstance().getActiveAccount().getGroupName();
    }
}
