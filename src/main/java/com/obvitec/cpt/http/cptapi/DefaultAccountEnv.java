package com.obvitec.cpt.http.cptapi;

import com.obvitec.cpt.util.ConfigUtil;

/**
 * The env (trade server) of the default trade environment (used without an account). Read again on
 * every call.
 */
public final class DefaultAccountEnv {
    public static String get() {
        return ConfigUtil.getInstance().getDefaultTradeEnv().getEnv();
    }
}
