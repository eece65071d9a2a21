package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.UserUtil;

/**
 * The login of the active trading account, as text. Read again on every call.
 */
public final class TradeTrackValue {
    public static String getValue() {
        return String.valueOf(UserUtil.getInstance().getActiveAccount().getLogin());
    }
}
