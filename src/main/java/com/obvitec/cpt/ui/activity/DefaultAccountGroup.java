package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.ConfigUtil;

/**
 * The group of the default trade environment (used without an account). Read again on every call.
 */
public final class DefaultAccountGroup {
    public static String get() {
        return ConfigUtil.getInstance().getDefaultTradeEnv().getGroup();
    }
}
