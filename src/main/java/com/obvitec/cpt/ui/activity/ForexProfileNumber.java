package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

/**
 * The login of the active trading account. Read again on every call.
 */
public final class ForexProfileNumber {
    public static long get() {
        return UserUtil.getInstance().getActiveAccount().getLogin();
    }
}
