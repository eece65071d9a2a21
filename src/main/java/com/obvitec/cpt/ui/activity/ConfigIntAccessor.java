package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.ConfigUtil;

public final class ConfigIntAccessor {
    /**
     * Reads the env type from ConfigUtil's current config on every call.
     */
    public static int getConfigInt() {
        return ConfigUtil.getInstance().getConfig().getEnvType();
    }
}
