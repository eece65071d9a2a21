package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

/**
 * The account id of the active trading account. Read again on every call.
 */
public final class ActiveAccountId {
    public static String get() {
        return UserUtil.getInstance().getActiveAccount().getId();
    }
}
