/*
 * Returns the group of the default trade environment held by the ConfigUtil singleton.
 */
package com.obvitec.cpt.http.cptapi;

import com.obvitec.cpt.util.ConfigUtil;

public final class ConfigTextReader {
    public static String read() {
        return ConfigUtil.getInstance().getDefaultTradeEnv().getGroup();
    }
}
