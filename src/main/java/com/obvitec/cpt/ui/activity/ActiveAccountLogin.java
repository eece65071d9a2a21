package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

/**
 * The login of the active trading account, as text. Read again on every call.
 */
public final class ActiveAccountLogin {
    public static String get() {
        return String.valueOf(UserUtil.getInstance().getActiveAccount().getLogin());
    }
}
