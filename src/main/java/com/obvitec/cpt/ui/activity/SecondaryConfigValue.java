package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.ConfigUtil;

public final class SecondaryConfigValue {

    /**
     * Returns the default trade environment's platform converted with String.valueOf.
     */
    public static String getSecondaryConfigValue() {
        return String.valueOf(ConfigUtil.getInstance().getDefaultTradeEnv().getPlatform());
    }
}
