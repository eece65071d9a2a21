package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

/**
 * The group of the active trading account. Read again on every call.
 */
public final class ForexGroupReader {
    public static String read() {
        return UserUtil.getInstance().getActiveAccount().getGroupName();
    }
}
