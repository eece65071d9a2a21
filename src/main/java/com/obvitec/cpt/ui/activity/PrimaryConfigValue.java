package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.ConfigUtil;

public final class PrimaryConfigValue {

    /**
     * Returns the default trade environment's group.
     */
    public static String getPrimaryConfigValue() {
        return ConfigUtil.getInstance().getDefaultTradeEnv().getGroup();
    }
}
