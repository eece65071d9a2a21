package com.obvitec.cpt.http.cptapi;

import com.obvitec.cpt.util.ConfigUtil;

/**
 * The platform of the default trade environment (used without an account). Read again on every
 * call.
 */
public final class GuestPlatform {
    public static int get() {
        return ConfigUtil.getInstance().getDefaultTradeEnv().getPlatform();
    }
}
