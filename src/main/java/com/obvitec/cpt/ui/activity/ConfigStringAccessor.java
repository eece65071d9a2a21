package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.util.ConfigUtil;

public final class ConfigStringAccessor {
    public static String getConfigString() {
        // Reads the env name from ConfigUtil's current config on every call.
        return ConfigUtil.getInstance().getConfig().getEnvName();
    }
}
