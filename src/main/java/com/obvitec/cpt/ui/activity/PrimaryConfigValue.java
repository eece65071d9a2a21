package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.ConfigUtil;

public final class PrimaryConfigValue {

    /**
     * Returns the default trade environment's code converted with String.valueOf.
     */
    public static String getPrimaryConfigValue() {
        return String.valueOf(ConfigUtil.getInstance().getDefaultTradeEnv().getEnvCode());
    }
}
