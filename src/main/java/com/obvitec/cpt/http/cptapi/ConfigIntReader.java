/*
 * Returns the platform number of the default trade environment held by the ConfigUtil singleton.
 */
package com.obvitec.cpt.http.cptapi;

import com.obvitec.cpt.util.ConfigUtil;

public final class ConfigIntReader {
    public static int read() {
        return ConfigUtil.getInstance().getDefaultTradeEnv().getPlatform();
    }
}
