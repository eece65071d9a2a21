package com.obvitec.cpt.http.cptapi;

import com.obvitec.cpt.util.UserUtil;

/**
 * The env (trade server) of the active trading account. Read again on every call.
 */
public final class ActiveAccountEnv {
    public static String get() {
        return UserUtil.getInstance().getActiveAccount().getTradeServer();
    }
}
